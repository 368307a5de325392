package events

import android.net.Uri
import app.common.ProxyHolderCallback
import app.fullscreen.FullscreenHelper
import app.webview2.WebTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The browser screen's side of a tab's WebView: what the tab can't decide alone. */
interface CustomWVEventsHandler {
    /** A tab's page entered or left fullscreen. */
    fun onFullscreenChanged(tab: WebTab)

    /** A page asked for [url] in a new tab. */
    fun onNewTabRequested(tab: WebTab, url: Uri)

    /** Where the tabs' page work runs (the history writes). */
    val scope: CoroutineScope

    /** The history write of the last visited page, cancelled when the next one starts. */
    var historyJob: Job?

    /** A tab's page entered the browsing history. */
    suspend fun onVisitedHistoryUpdated(tab: WebTab, url: Uri)

    /** The browser's actions over its state: special links, banners, the current tab. */
    val browserController: ProxyHolderCallback

    /** The pop-up window host: the pop-up a page opened shows over the browser. */
    val popUpWindowHandler: FullscreenHelper

    /** The page's custom fullscreen view, shown over the browser. */
    val fullscreenHandler: FullscreenHelper
}
