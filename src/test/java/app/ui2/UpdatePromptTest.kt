package app.ui2

import android.os.Looper
import app.main.getAppModule
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.composeView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** When the remote config asks for a version newer than the build (1), the app prompts for the update; Update opens the store listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class UpdatePromptTest {
    // The remote config is the process's one: a later test's app must not be prompted too.
    @After
    fun clearConfig() { getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject())) }

    @Test
    fun anOlderBuildIsPromptedToUpdate() {
        val update = JSONObject(mapOf("active" to true, "version_lower_than" to 2, "dismissible" to true)).toString()
        getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject(mapOf("app_update_config" to update))))
        // The installed app's native libraries are where the build put them (the listing opens in a tab).
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = composeView(activity.window.decorView)!!
        val looper = shadowOf(Looper.getMainLooper())
        repeat(40) { if (!screen.shownTexts().contains("Update")) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }
        assertTrue(screen.shownTexts().contains("There is an update available"))
        assertTrue(screen.clickLabel("Update"))
        looper.idle()
        assertFalse(screen.shownTexts().contains("There is an update available"))
        assertTrue(activity.requireViewModel().tabsManager.currentTab.value?.getUrlString().orEmpty().contains("details?id=com.mivodex.zeus"))
    }
}
