/*
 * Bundles a source tab, a target URL and an ad flag as one value.
 */
package app.browser

import android.net.Uri
import app.webview2.WebTab

data class NewTabRequest(
    val sourceTab: WebTab,
    val url: Uri,
    val isAd: Boolean,
)
