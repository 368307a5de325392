package app.home

import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Home tab's shortcut tiles, seeded with the default recommendations, open their site. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class HomeShortcutsTest {
    @Test
    fun theDefaultShortcutsShowOnHomeAndOneOpensInATab() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        // A first start of the app's process: the seeding runs once a process (earlier tests ran it).
        app.main.ZeusAppViewModel.recommendationsLoaded = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        val home = user.play("click Bookmarks", "click Home")
        assertTrue(home.containsAll(listOf("Shortcuts", "Google", "YouTube", "Instagram", "Facebook", "Google Play")))
        user.play("click YouTube")
        assertEquals("https://m.youtube.com", activity.requireViewModel().tabsManager.currentTab.value?.getUrlString())
    }
}
