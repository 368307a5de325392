package app.feed.ui

import analytics.AnalyticsTracker
import android.support.v4.media.session.b_2
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import app.webview2.TabState
import app.webview2.TabWebView
import app.webview2.WebTab
import com.common.components.database.AppDatabase
import com.mivodex.zeus.screens.rssreader.helper.NewsReaderBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsBridgeTabsTest {
    @Test
    fun thePortalPageOfAFeedDialogTabSavesAFeedThroughItsBridge() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val builder = b_2.q(app, AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val rep = BookmarksRep(db.getBookmarkDao())
        val folder = rep.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)

        // The dialog's tab manager sets up each new tab; its WebView then carries the bridge.
        val tab = WebTab(1, TabState(), null, 0L)
        NewsBridgeTabs(app, rep, AnalyticsTracker()).setupTab(tab)
        val view = TabWebView(app, tab, null, null)
        val bridge = shadowOf(view).getJavascriptInterface("NewsReaderBridge") as NewsReaderBridge

        // The portal's script adds a feed; an add before the bridge has found its folder is dropped.
        repeat(100) {
            if (!bridge.feedSaved("https://news.example/rss")) {
                bridge.addRssFeed("""{"title":"News","feedUrl":"https://news.example/rss"}""")
                Thread.sleep(50)
            }
        }
        assertEquals("News", rep.findBookmarks(folder.id, "https://news.example/rss").first().title)
        db.close()
    }
}
