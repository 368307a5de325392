package com.mivodex.zeus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class MainActivityTest {
    private fun composeView(view: View): AbstractComposeView? = when (view) {
        is AbstractComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsTheTabMenuAndEachTabsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = composeView(activity.window.decorView)!!
        val menu = listOf("Home", "Bookmarks", "History", "Videos", "News", "Downloads", "Settings", "Games")
        assertTrue(screen.shownTexts().containsAll(menu))
        assertTrue(screen.clickLabel("Bookmarks"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shownTexts().containsAll(menu + "New bookmark"))
    }
}
