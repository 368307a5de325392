package pages

import app.ui7.RssFeedsScreen
import app.ui7.findRssFeeds
import app.webview2.WebTab

/**
 * The content of the browser menu's RssFeeds route (BrowserRoutes registers it, kind 1): the feeds
 * the current tab's pages name (app.ui7.RssFeedsScreen); a picked one closes the menu
 * ([openBrowser]) and goes to [onFeed] as its NewsFeed (the browser opens it in the news reader),
 * Back to [goBack]. (Written from its caller.)
 */
class FeedsRoute(
    private val goBack: () -> Unit,
    private val tabs: WebTab,
    private val onFeed: (Any?) -> Unit,
    private val openBrowser: () -> Unit,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        RssFeedsScreen(goBack, tabs) { url ->
            val feed = tabs.findRssFeeds().firstOrNull { it.feedUrl == url }
            openBrowser()
            feed?.let(onFeed)
        }
    }
}
