package app.feed.ui

import android.content.Context
import analytics.AnalyticsTracker
import app.sync.BookmarksRep
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import com.mivodex.zeus.screens.rssreader.helper.NewsReaderBridge
import tabs.TabCallbacks

/**
 * Sets up the tabs of the feed reader's dialog (BrowserScreens.MenuDialog registers it on the
 * dialog's tab manager): each tab's WebView gets the news portal's script bridge, NewsReaderBridge,
 * through which the portal saves and removes feeds in the RSS_FEEDS folder the News tab lists
 * (nothing else registered the bridge).
 */
class NewsBridgeTabs(
    val context: Context,
    val bookmarksRepository: BookmarksRep,
    val appTracking: AnalyticsTracker,
) : TabCallbacks() {
    override fun setupTab(tab: WebTab) {
        val bridge = NewsReaderBridge(context, bookmarksRepository, appTracking)
        tab.addListener(object : TabListener() {
            override fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {
                bridge.setupWebView(webView)
            }
        })
    }
}
