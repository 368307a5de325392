package pages

import app.actions2.TabManager
import app.ui7.RssFeedsScreen
import app.ui7.findRssFeeds
import app.webview2.WebTab

/**
 * The content of the browser's RssFeeds route (BrowserRoutes registers it, kind 1): the feeds the
 * current tab's pages name (app.ui7.RssFeedsScreen); a picked one goes to [onFeed] as its NewsFeed
 * (the browser opens it in the news reader), Back to [goBack]. [openBrowser] brings the page back
 * when there is no tab to list. (Written from its caller.)
 */
class FeedsRoute(
    private val goBack: () -> Unit,
    private val tabs: TabManager,
    private val onFeed: (Any?) -> Unit,
    private val openBrowser: () -> Unit,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val tab = tabs.currentTab.value as WebTab?
        if (tab == null) {
            openBrowser()
            return
        }
        RssFeedsScreen(goBack, tab) { url -> tab.findRssFeeds().firstOrNull { it.feedUrl == url }?.let(onFeed) }
    }
}
