package app.ui7

import android.os.Looper
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.composeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchEngine

/** The Settings tab's rows change the settings the app reads: here the search engine and a switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class SettingsTest {
    @Test
    fun theSearchEngineAndTheSwitchesAreSetFromTheSettingsTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.requireViewModel()
        val screen = composeView(activity.window.decorView)!!
        fun click(label: String) { assertTrue(label, screen.clickLabel(label)); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        click("Settings")
        assertTrue(screen.shownTexts().containsAll(listOf("Search engine", "Save searches", "Dark mode", "Setup app lock", "Privacy policy", "v1.0")))
        // Cancel subscription is offered to a premium user only.
        assertTrue("Cancel subscription" !in screen.shownTexts())
        click("Search engine")
        click("DuckDuckGo")
        assertTrue(viewModel.rawAppPrefs.searchEngine.value == SearchEngine.DuckDuckGo)
        assertTrue(kotlinx.coroutines.runBlocking { viewModel.searchEngineManager.preprocessUrl("cats", useProxy = false) }.url.contains("duckduckgo"))
        val saving = viewModel.rawAppPrefs.saveSearchHistory.value
        click("Save searches")
        assertTrue(viewModel.rawAppPrefs.saveSearchHistory.value != saving)
    }
}
