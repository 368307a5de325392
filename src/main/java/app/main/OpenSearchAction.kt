package app.main

import app.browser.BrowserScreen

/**
 * The main screen's search action: opens the browser on a new tab without a URL, so it starts with
 * its search open (BrowserInitialConfig.openSearch), through the nav controller and the view
 * model's tab manager. (Body of the merged app.dispatch4.ActionRunner, kind 19, moved into its own
 * class; ActionRunner hands that kind on to it. The first commit called it as
 * BrowserNavigation.openUrl(navController, viewModel.startUrl, null, callback = null), names the
 * tree has nowhere; the browser's open step is BrowserScreen.openInBrowser, as OpenBrowserAction
 * calls it with the same two captures.)
 */
class OpenSearchAction(
    private val arg0: Any?,
    private val arg1: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val navController = arg0 as o8.b0_2
        val viewModel = arg1 as ZeusAppViewModel
        with(BrowserScreen) { navController.openInBrowser(viewModel.tabsManager, null, true, false, null, 96) }
        return Unit
    }
}
