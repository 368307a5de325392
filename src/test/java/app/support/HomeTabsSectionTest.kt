package app.support

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.mivodex.zeus.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab's open-tabs row shows each open tab by its title and hands the clicked one on. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsSectionTest {
    @Test
    fun theOpenTabsRowShowsATabByItsTitleAndHandsItOnWhenClicked() {
        val tabs = App.appGraph!!.player
        val tab = tabs.createTab(null, "https://example.com/")
        tab.state.title.value = "Example page"

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        var clicked: Any? = null
        view.setContent { RestartIconCache.tabsSection(Modifier, tabs, { clicked = it }, currentComposer as i1.r_2, 0) }
        activity.setContentView(view)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.shownTexts().contains("Example page")) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Example page"), view.shownTexts())
        view.clickLabel("Example page")
        assertSame(tab, clicked)
    }
}
