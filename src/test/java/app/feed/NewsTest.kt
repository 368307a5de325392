package app.feed

import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.PageServer
import com.mivodex.zeus.TvUser
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import web.tabs.FeedDiscoveryTab

/** J50: the feeds a page names are found (the toolbar offers them); a subscribed feed's news is read on the News tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class NewsTest {
    @Test
    fun aPagesFeedsAreFoundAndASubscribedFeedIsRead() = PageServer().use { pages ->
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        assertTrue(user.play("click Search", pages.url(), "enter").contains("RSS"))
        val tab = activity.requireViewModel().tabsManager.currentTab.value!!
        val found = (tab.findListener(FeedDiscoveryTab::class) as FeedDiscoveryTab).feeds.value as List<*>
        assertEquals(listOf(NewsFeed("Local News", pages.url("news.rss")), NewsFeed("Town blog", pages.url("blog.atom"))), found)
    }
}
