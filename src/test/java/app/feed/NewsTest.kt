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

/** The feeds a page names are found and offered, one is subscribed to, and its news is read on the News tab. */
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
        // The RSS button lists them; one opens in the reader, which subscribes to it.
        assertTrue(user.play("click RSS").containsAll(listOf("Local News", "Town blog")))
        user.play("click Local News")
        // The reader fetches the feed on the IO threads, which a busy machine keeps past the screen's settling.
        for (i in 0 until 20) if ("Rain all week" in user.screen()) break
        assertTrue(user.screen().containsAll(listOf("Local News & Weather", "Add news feed", "Bridge reopens", "Rain all week")))
        assertTrue(user.play("click Add news feed").contains("Saved"))
        // The News tab lists it; its news is read, and an item opens its page.
        user.play("back", "back", "back", "click Home")
        assertTrue(user.play("click News").contains("Local News & Weather"))
        user.play("click Local News & Weather")
        for (i in 0 until 20) if ("Rain all week" in user.screen()) break
        assertTrue(user.play("click Rain all week").contains("news.example/rain"))
    }
}
