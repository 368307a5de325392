package app.effects

import app.browser.BrowserState

/**
 * What runs when a browser element leaves the screen: the DisposableEffect result that
 * BrowserActionHandler's last kind returns for the address bar (kind 4). The address bar's
 * suggestions, shown under it, close with it.
 */
class ClosableEffect(private val kind: Int, private val state: BrowserState) : i1.h0_2 {
    override fun dispose() {
        state.historyEnabled.value = false
    }
}
