package app.ui2

import app.actions2.TabManager
import app.webview2.WebTab

/**
 * Closes the tab; with no tab left it runs onLastTabClosed (the browser's go home), otherwise it
 * selects a remaining tab. Moved out of the merged app.ui2.ActionLambda, kind 3, which hands it on.
 */
class CloseTabAction(
    private val tabManager: TabManager,
    private val tab: WebTab,
    private val onLastTabClosed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The count is read after closing, so closing the only tab calls onLastTabClosed
        // instead of selecting another tab.
        tabManager.closeTab(tab.tabId)
        if (tabManager.countTabsForMode() == 0) {
            onLastTabClosed()
        } else {
            tabManager.selectTab(vo.o_2.Y(tabManager.getTabsForMode()).tabId)
        }
    }
}
