/*
 * Receives calls from page JavaScript and turns them into browser state: a fullscreen tap is
 * tracked for the current tab, and a feedback request raises the feedback dialog flag.
 */
package app.browser

import android.webkit.JavascriptInterface
import app.core.Logger2
import app.tracking.FullscreenHelperTap
import app.webbridge.JsBridgeCallbacks

class BrowserJsBridge(
    val state: BrowserState,
) : JsBridgeCallbacks {
    @JavascriptInterface
    override fun fullscreenClick(host: String) {
        Logger2.d("BrowserState", "fullscreenClick")
        // With no current tab, the tap is logged but not tracked.
        state.currentTab.value?.let { tab ->
            state.controller.tabEventTracking.onCustomTabEvent(tab.tabId, FullscreenHelperTap.JsButton)
        }
    }

    @JavascriptInterface
    override fun openFeedbackDialog() {
        Logger2.d("BrowserState", "openFeedbackDialog")
        state.showFeedbackDialog.value = true
    }
}
