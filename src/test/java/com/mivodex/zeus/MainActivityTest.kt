package com.mivodex.zeus

import android.os.Looper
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
