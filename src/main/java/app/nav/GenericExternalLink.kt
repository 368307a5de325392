package app.nav

import android.net.Uri
import app.routing.Route

/**
 * Route carrying a parsed Uri, unlike OpenUrl, which keeps a String.
 */
data class GenericExternalLink(
    val url: Uri,
) : Route()
