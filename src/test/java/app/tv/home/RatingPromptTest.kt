package app.tv.home

import android.os.Looper
import app.main.getAppModule
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the second start on, Home asks whether the user likes the app; Yes leads to the rating dialog and the store listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class RatingPromptTest {
    private val stats get() = getAppModule().cache.stats

    private fun home(): Pair<MainActivity, TvUser> {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The app counts its start on another thread.
        repeat(100) { if (stats.launchCount.intValue == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        return activity to TvUser(activity)
    }

    @Test
    fun yesOpensTheRatingDialogWhoseSubmitOpensTheStoreListing() {
        val (activity, user) = home()
        stats.countLaunch()
        assertTrue(user.play("click Home").containsAll(listOf("Do you like this app", "Yes", "No", "x")))
        assertTrue(user.play("click Yes").containsAll(listOf("Please rate us", "Submit rating now")))
        assertFalse(user.play("click Submit rating now").contains("Submit rating now"))
        assertEquals("https://play.google.com/store/apps/details?id=com.mivodex.zeus", activity.requireViewModel().tabsManager.currentTab.value?.getUrlString())
    }

    @Test
    fun thePromptWaitsForTheSecondStartAndItsXEndsIt() {
        val (_, user) = home()
        assertFalse(user.play("click Home").contains("Do you like this app"))
        stats.countLaunch()
        assertTrue(user.screen().contains("Do you like this app"))
        assertFalse(user.play("click x").contains("Do you like this app"))
        stats.countLaunch()
        assertFalse(user.screen().contains("Do you like this app"))
    }
}
