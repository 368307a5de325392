/*
 * Runs one tab action chosen by kind: 1 resumes the tab's video, 2 pauses it, and any value other
 * than 0, 1 or 2 sets the volume to 0 before resuming.
 */
package app.webview2

import app.browser.BrowserWVEventsHandler

class TabAction(private val tab: TabWebView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val h = tab.eventsHandler ?: return
                (h as BrowserWVEventsHandler).browserActions
            }
            1 -> tab.webViewVideoController.resume(tab)

            2 -> tab.webViewVideoController.pause(tab)
            else -> {
                tab.webViewVideoController.setVolume(tab, 0.0f)
                tab.webViewVideoController.resume(tab)
            }
        }
    }
}
