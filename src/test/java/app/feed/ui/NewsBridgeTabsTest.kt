package app.feed.ui

import app.sync.BookmarkFolderRequest
import app.webview2.TabWebView
import com.mivodex.zeus.HostWebView
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.PageScripts
import com.mivodex.zeus.TvUser
import com.mivodex.zeus.viewIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class NewsBridgeTabsTest {
    @Test
    fun thePortalPageOfTheNewsTabsAddSavesAFeedThroughItsBridge() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The News tab's Add opens the feeds portal in the dialog's tab (its page stays blank here).
        TvUser(activity).play("click News", "click Add")
        val portal = Shadow.extract<HostWebView>(viewIn(activity.window.decorView, TabWebView::class.java)!!).document
        // The portal's script adds a feed; an add before the bridge has found its folder is dropped.
        repeat(100) {
            if (PageScripts.run(portal, "NewsReaderBridge.feedSaved('https://news.example/rss')") != "true") {
                PageScripts.run(portal, """NewsReaderBridge.addRssFeed('{"title":"News","feedUrl":"https://news.example/rss"}')""")
                Thread.sleep(50)
            }
        }
        val rep = activity.requireViewModel().bookmarksRepository
        val folder = runBlocking { rep.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS) }
        assertEquals("News", rep.findBookmarks(folder.id, "https://news.example/rss").first().title)
    }
}
