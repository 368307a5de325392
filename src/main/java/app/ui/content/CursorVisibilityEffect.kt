package app.ui.content

import android.content.Context
import androidx.compose.runtime.MutableState
import app.browser.BrowserState
import app.core.Logger2
import app.core2.WebUtils
import app.download3.VideoSupportFlag
import app.loading.progress.CursorController
import app.main.ZeusAppViewModel
import app.webview2.WebTab

/**
 * The browser screen's effect keyed on the page's custom fullscreen (navHelper.visible) and the
 * fullscreen flag: shows or hides the mouse as they ask and looks up the tab's video controller (moved out of the merged app.ui.content.BrowserTaskLambda,
 * variant 3, which hands it on). Run with (scope, continuation) as a coroutine block.
 */
class CursorVisibilityEffect(
    private val browserState: BrowserState,
    private val viewModel: ZeusAppViewModel,
    private val context: Context,
    private val tab: WebTab,
) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val playerOverlay = browserState.playerOverlay
        try {
            // BrowserScreen keys this effect on navHelper.visible and fullscreen, the flags read here.
            val addressBarFocused = (browserState.navHelper.visible as MutableState<*>).value as Boolean
            if (addressBarFocused) {
                // The cursor's position goes to the page again (a hover move at the cursor).
                CursorController.dispatchPointerMove(viewModel.cursorController)
            }
            val isTvDevice = WebUtils.isTelevision(context)
            val showMouse = viewModel.cursorController.visible
            // The mouse is hidden only on a TV device when the custom fullscreen is not shown,
            // the page is not full screen and the video support is not started. Every
            // other case shows it.
            val shouldShow = !(!addressBarFocused && isTvDevice &&
                    !browserState.fullscreen.value &&
                    !VideoSupportFlag.initialized)
            showMouse.value = shouldShow
            val activeWebView = tab.webView
            activeWebView?.let { tabWebView ->
                if (addressBarFocused) {
                    val overlayShown = playerOverlay.isShown
                    if (overlayShown.value) {
                        overlayShown.value = false
                    }
                    // The controller is only looked up; the listeners stay as they are.
                    tabWebView.webViewVideoController
                    Logger2.d("WebViewVideoController", "attachVideoEventListeners (auto-attach enabled)", null)
                } else {
                    tabWebView.webViewVideoController
                    Logger2.d("WebViewVideoController", "detachVideoEventListeners (auto-attach enabled)", null)
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so a failure here never reaches the
            // caller.
            Logger2.e("BrowserWithTabsSelection", "Error setting fullscreen handler", e)
        }
        return Unit
    }
}
