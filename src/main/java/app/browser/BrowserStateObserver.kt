package app.browser

import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the browser's fullscreen mode (BrowserState's snapshot source, BrowserMenuActions kind
 * 10): each time the browser enters fullscreen, the app prefs count it (enterFullscreenCount,
 * which the app's tracking reports).
 */
class BrowserStateObserver(private val state: BrowserState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            state.controller.rawAppPrefs.enterFullscreenCount.increment()
        }
    }
}
