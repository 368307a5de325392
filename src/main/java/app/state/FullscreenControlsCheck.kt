package app.state

import analytics.AnalyticsTracker
import app.browser.BrowserState
import app.webview2.TabWebView
import app.webview2.WebTab
import kotlinx.coroutines.delay

/**
 * Logs a page video shown fullscreen without the player controls (untied from
 * app.ui.content.BrowserCoroutineTask, kind 18; the hub hands that kind on here). The page's
 * fullscreen is the browser's custom-view fullscreen (navHelper); the controls count as shown once
 * the page's script reported them attached (the controller's playing flag, which attachSuccess sets).
 */
class FullscreenControlsCheck(
    @JvmField val browserState: BrowserState,
    @JvmField val webView: TabWebView,
    @JvmField val tab: WebTab,
    @JvmField val tracker: AnalyticsTracker,
) {
    suspend fun run(): Any? {
        val tabState = tab.state
        // This is checked only in fullscreen. After 3 s, the event is logged if the video
        // controls are still hidden.
        if (!browserState.navHelper.visible.value) {
            return Unit
        }
        delay(3000L)
        if (!(webView.webViewVideoController.playing.value as Boolean)) {
            val url = tabState.url.value.toString()
            val host = tabState.hostText.value.toString()
            tracker.sendCustom(
                "fullscreen_without_video_controls",
                mapOf(Pair("host", host), Pair("url", url)),
            )
        }
        return Unit
    }
}
