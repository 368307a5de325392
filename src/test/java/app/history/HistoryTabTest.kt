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

/** J49: a visited page is listed on the History tab, found by the search screen, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class HistoryTabTest {
    @Test
    fun aVisitedPageIsListedFoundOpenedAndDeleted() = PageServer().use { pages ->
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        user.play("click Search", pages.url(), "enter", "click Reload", "click Home")
        val history = user.play("click History")
        assertTrue(history.containsAll(listOf("Local page", pages.url(), "Delete")))
        // The search screen finds it among the visited pages.
        assertTrue(user.play("click Home", "click Search", "Local").contains(pages.url()))
        user.play("back", "click Home", "click History", "click Local page")
        assertEquals(pages.url(), activity.requireViewModel().tabsManager.currentTab.value?.getUrlString())
        assertFalse(user.play("click Home", "click History", "click Delete").contains("Local page"))
        val repository = activity.requireViewModel().historyRepository
        for (i in 0 until 50) if (repository.getHistory(0, 50)!!.none { (it as app.db.entity.HistoryEntry).url == pages.url() }) break else Thread.sleep(20)
        assertTrue(repository.getHistory(0, 50)!!.none { (it as app.db.entity.HistoryEntry).url == pages.url() })
    }
}
