package app.fullscreen

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core.Logger2
import app.main.getAppModule
import androidx.compose.runtime.mutableStateOf
import app.webview2.TabWebView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of one dialog the browser screen shows over the page: whether it is visible, the
 * value it shows, and what runs when it is dismissed. BrowserState builds one over each of its
 * sources (the tracker, a plain id, the pro-version state). The tabs' page-event handler
 * (BrowserWVEventsHandler, where the code named it by R8's gl.a_2) dismisses them. For the page's
 * custom fullscreen (navHelper, shown by FullscreenHost) pending is the page's view and callback the
 * container's update action (FullscreenViewCallback).
 */
class FullscreenHelper(@JvmField val source: Any?) {
    /** The value the dialog shows; null when nothing waits. */
    @JvmField
    var pending: Any? = null

    /** Runs when the dialog is dismissed. */
    @JvmField
    var callback: (() -> Any?)? = null

    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The popup host's part (fullscreenDialogHelper, which the browser screen hands to
     * showCustomPopUp): the page's popup window shown over the browser, null when none.
     * CustomPopUpWindowHandler sets it when the popup loads a page the filter lets through.
     */
    val currentPopUp: MutableStateFlow<TabWebView?> = MutableStateFlow(null)

    /** The popup window closed (the page closed it, or back left it): it leaves the screen. */
    fun closePopUp() {
        currentPopUp.value = null
    }

    /** The pop-up blocker's filter: a pop-up may not load a page the ad blocker's rules block from its opener. */
    val urlFilter = PopUpUrlFilter()

    /** The pop-up blocker refused the page a pop-up window asked for: the window closes. */
    fun onUrlBlocked(url: Uri) {
        Logger2.w("CustomPopUpWindowHandler", "pop-up blocked: $url")
        closePopUp()
    }
}

/** The ad blocker's rules, asked for a pop-up's page as a document opened from its opener, while the blocker is on in the settings. */
class PopUpUrlFilter {
    fun shouldBlock(source: Uri, url: Uri): Boolean = getAppModule().cache.adblocker.value &&
        getAppModule().adBlocker.value.checkRawRequest(url.toString(), source.toString()).block
}
