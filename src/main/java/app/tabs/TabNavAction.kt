package app.tabs

import app.main.ZeusAppViewModel

/**
 * The search route's dismiss action: selects the tab that was current when the search screen
 * opened ([tabId], null when there was none) and pops the search screen off [navController].
 * RouteContent builds it with kind 4, the only kind it uses.
 */
class TabNavAction(
    val tabId: Int?,
    val viewModel: ZeusAppViewModel,
    val navController: o8.b0_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (tabId != null) {
            viewModel.tabsManager.selectTab(tabId)
        }
        navController.popBackStack()
    }
}
