package events

import android.net.Uri
import app.webview2.WebTab

/** The browser screen's side of a tab's WebView: what the tab can't decide alone. */
interface CustomWVEventsHandler {
    /** A tab's page entered or left fullscreen. */
    fun onFullscreenChanged(tab: WebTab)

    /** A page asked for [url] in a new tab. */
    fun onNewTabRequested(tab: WebTab, url: Uri)
}
