package app.browser.ui2

import app.launch.StateSetter
import app.launch.StateSetterRemoval
import app.webview2.WebTab
import web.tabs.FeedDiscoveryTab

/**
 * Keeps hasFeeds set to the feeds the tab's feed finder has found, while the effect is in the
 * composition. (Kind 0 of the R8-merged app.browser.ui2.ActionHandler, moved into its own class; the
 * hub hands it on.)
 */
class TabListEffect(private val tab: WebTab, private val hasFeeds: i1.a1<Any?>) : kp.k_2 {
    override fun invoke(value: Any?): Any? {
        val discovery = tab.findListener(FeedDiscoveryTab::class) as FeedDiscoveryTab?
        val observer = StateSetter(hasFeeds, 1)
        val feeds = discovery?.feeds
        feeds?.observeForever(observer)
        return StateSetterRemoval(feeds, observer)
    }
}
