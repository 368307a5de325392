package app.url

import app.webview2.TabState

/** Address checks of the browser toolbar. Written from its caller (BrowserToolbarKt). */
object UrlChecks {
    /** Whether [url] is the start page a tab shows before any address: about:blank, or none. */
    @JvmStatic
    fun isStartPage(url: String): Boolean = url.isEmpty() || url == TabState.BLANK_URI.toString()
}
