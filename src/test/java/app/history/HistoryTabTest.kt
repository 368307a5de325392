package app.history

import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.PageServer
import com.mivodex.zeus.TvUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A visited page is listed on the History tab, found by the search screen, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class HistoryTabTest {
    @Test
    fun aVisitedPageIsListedFoundOpenedAndDeleted() = PageServer().use { pages ->
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        user.play("click Search", pages.url(), "enter")
        val repository = activity.requireViewModel().historyRepository
        val titles = { url: String -> repository.getHistory(0, 50)!!.map { it as app.db.entity.HistoryEntry }.filter { it.url == url }.map { it.title } }
        // A page reached in the same tab (as a phone loads it) is listed under its own title, which the page names as it loads.
        activity.requireViewModel().tabsManager.currentTab.value!!.loadUrl(pages.url("second.html"))
        user.screen()
        user.play("click Home")
        for (i in 0 until 50) if (titles(pages.url("second.html")).isNotEmpty()) break else Thread.sleep(20)
        assertEquals(listOf("Second page"), titles(pages.url("second.html")))
        // A page opened after the browser screen was left is listed too (an IP with a path is typed with a "01" label, see README).
        val second = pages.url("second.html").replace("127.0.0.1", "127.0.0.01")
        user.play("click Search", second, "enter", "click Home")
        val history = user.play("click History")
        assertTrue(history.containsAll(listOf(pages.url(), second, "Delete")))
        // The search screen finds it among the visited pages.
        assertTrue(user.play("click Home", "click Search", "127.0.0").contains(pages.url()))
        user.play("back", "click Home", "click History", "click " + pages.url())
        assertEquals(pages.url(), activity.requireViewModel().tabsManager.currentTab.value?.getUrlString())
        val visits = { repository.getHistory(0, 50)!!.count { (it as app.db.entity.HistoryEntry).url == pages.url() } }
        val before = visits()
        user.play("click Home", "click History", "click Delete")
        for (i in 0 until 50) if (visits() == before - 1) break else Thread.sleep(20)
        assertEquals(before - 1, visits())
    }

    @Test
    fun aSiteVisitedBeforeTheStartIsOnHomesHistoryRow() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val dao = (app.main.getAppModule().historyLazy.value as HistoryRepository).historyDao
        val visit = app.db.entity.HistoryEntry(0, "Town", "https://town.example/news", "town.example", null, java.util.Date())
        connection.ConnectionInitializer.performBlocking(dao.database, false, true, app.database.HistoryDaoAction(dao, visit, 1))
        val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The store reads the visited hosts on the IO threads once it is built.
        for (i in 0 until 50) if ("https://town.example" in user.screen()) break else Thread.sleep(20)
        assertTrue(user.screen().containsAll(listOf("History", "https://town.example")))
    }

    @Test
    fun noPageIsListedWhileTheHistorySettingIsOff() = PageServer().use { pages ->
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The Settings tab's History switch (beside the side menu's History) turned off.
        user.play("click Settings", "click History#2", "click Home", "click Search", pages.url(), "enter")
        // Nor a feed's item opened in the news reader.
        user.play("click RSS", "click Local News", "click Add news feed", "back", "back", "back", "click Home", "click News")
        user.play("click Local News & Weather")
        // The reader fetches the feed on the IO threads, which a busy machine keeps past the screen's settling.
        for (i in 0 until 20) if ("Rain all week" in user.screen()) break
        user.play("click Rain all week", "click (Close)")
        val history = user.play("click Home", "click History")
        assertFalse(history.contains(pages.url()) || history.contains("https://news.example/rain"))
    }
}
