/*
 * Forwards the browser view model's tab updates to its pager controller. Kind 0 takes the tab list
 * paired with the incognito flag, and any other kind takes the current tab. While no pager is
 * attached, the value is stored on the controller instead.
 */
package app.browser

import app.core.Logger2
import app.webview2.WebTab

class TabsCollector(private val viewModel: BrowserViewModel, private val index: Int) {
    suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val (tabs, isIncognito) = value as Pair<List<WebTab>, Boolean>

                // Hand the tabs to the pager, or keep them until it is attached
                val controller = viewModel.pagerController
                val pager = controller.controller
                if (pager == null) {
                    // The list is kept until a pager attaches, and a later list replaces it.
                    controller.pages = tabs
                } else {
                    pager.setTabs(tabs)
                }

                Logger2.d("BrowserViewModel", "Tabs changed: ${tabs.size}, incognito: $isIncognito")

            }

            else -> {
                val tab = value as WebTab
                val controller = viewModel.pagerController
                val pager = controller.controller
                if (pager == null) {
                    controller.pageState = tab
                } else {
                    pager.setCurrentTab(tab)
                }
            }
        }
    }
}
