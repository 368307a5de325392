package pages

import app.actions2.TabManager
import app.ads.list.VideoFinderScreens
import app.main.ZeusAppViewModel
import app.webview2.WebTab

/**
 * The content of the browser's VideosFound route (BrowserRoutes registers it): the current tab's
 * found videos; a picked one goes to [onVideo], Back to [goBack]. [openBrowser] brings the page
 * back when there is no tab to list.
 */
class PageRoute(
    private val browser: ZeusAppViewModel,
    private val tabs: TabManager,
    private val openBrowser: () -> Unit,
    private val onVideo: (Any?) -> Unit,
    private val goBack: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val tab = tabs.currentTab.value as WebTab?
        if (tab == null) {
            openBrowser()
            return
        }
        VideoFinderScreens.showVideoList(browser.rawAppPrefs, tab, browser, onVideo, goBack)
    }
}
