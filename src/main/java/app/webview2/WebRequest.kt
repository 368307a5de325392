package app.webview2

import android.net.Uri

/** A request a page made, as the tab's plugins look at it. */
data class WebRequest(
    val method: String,
    val url: Uri,
    val headers: Map<String, String>,
    val isForMainFrame: Boolean,
    val redirect: Boolean,
    val isIframe: Boolean,
)
