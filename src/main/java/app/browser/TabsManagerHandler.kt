package app.browser

import app.actions2.TabManager

/**
 * BrowserContent's open handler, given to the new-tab sheet (showNewTabSheet), which hands it the
 * requested url and its "New tab" switch: on, the url opens in a new tab whose parent is the current
 * tab (createTab selects it); off, the current tab loads it.
 */
class TabsManagerHandler(private val tabsManager: TabManager) : kp.n_2 {
    override fun invoke(url: Any?, newTab: Any?): Any? {
        val current = tabsManager.currentTab.value
        if (newTab == true || current == null) tabsManager.createTab(current?.tabId, url?.toString()) else current.loadUrl(url.toString())
        return Unit
    }
}
