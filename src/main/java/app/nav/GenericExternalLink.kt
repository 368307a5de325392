/*
 * Navigation route that carries an external link as an Android Uri.
 */
package app.nav

import android.net.Uri

data class GenericExternalLink(
    val url: Uri,
) : Route()
