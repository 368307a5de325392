package app.ui.content

import app.browser.BrowserState
import app.main.NavigationEvent
import app.main.OpenUrl
import app.main.Search
import app.main.ZeusAppViewModel
import app.webview2.WebTab
import errors.InvalidStateException

/**
 * The browser screen's page effect: runs the view model's pending navigation on the tab (moved out
 * of the merged app.ui.content.BrowserTaskLambda, variant 2, which hands it on). Run with (scope,
 * continuation) as a coroutine block.
 */
class PendingNavigationEffect(
    private val viewModel: ZeusAppViewModel,
    private val tab: WebTab,
    private val state: BrowserState,
    private val onSearch: Any?,
) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val fullscreen = state.fullscreen
        // A null command does nothing. A command is cleared only after it is handled, so
        // it runs once. Any subtype other than OpenUrl or Search throws before the clear
        // and stays set.
        val navigationRequest = viewModel.navigationRequest
        val currentCommand = navigationRequest.value as NavigationEvent?
        if (currentCommand != null) {
            if (currentCommand is OpenUrl) {
                tab.loadUrl(currentCommand.url)
                if (currentCommand.fullscreen) {
                    fullscreen.value = true
                }
            } else {
                if (currentCommand !is Search) {
                    throw InvalidStateException(0)
                }
                val query = currentCommand.query
                // An empty query skips the search and the focus change, but the command is
                // still cleared.
                if (query.length > 0) {
                    (onSearch as (Any?, Any?, Any?) -> Any?).invoke(query, currentCommand.source, false)
                    if (currentCommand.fullscreen) {
                        fullscreen.value = true
                    }
                }
            }
            navigationRequest.value = null
        }
        return Unit
    }
}
