package app.browser

import app.actions2.TabManager

/**
 * BrowserContent's new-tab handler, given to the new-tab sheet (showNewTabSheet): opens the
 * requested uri in a new tab whose parent is the requesting tab. createTab selects the new tab.
 */
class TabsManagerHandler(private val tabsManager: TabManager) : kp.n_2 {
    override fun invoke(parentId: Any?, uri: Any?): Any? {
        tabsManager.createTab(parentId as Int?, uri?.toString())
        return Unit
    }
}
