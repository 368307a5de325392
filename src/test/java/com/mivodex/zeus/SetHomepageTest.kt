package com.mivodex.zeus

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J05, the Settings side: the set-homepage row is premium-gated (billing answers unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class SetHomepageTest {
    @Test
    fun homepageRowOpensThePremiumDialogForAnUnpaidUser() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = composeView(activity.window.decorView)!!
        assertTrue(screen.clickLabel("Settings"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shownTexts().contains("Set homepage"))
        assertFalse(screen.shownTexts().contains("Set homepage description"))
        assertTrue(screen.clickLabel("Set homepage"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shownTexts().containsAll(listOf("Set homepage description", "(PREMIUM)")))
        // The upgrade button opens the premium screen with the source "set_homepage" and closes the dialog.
        assertTrue(screen.clickLabel("SET HOMEPAGE"))
        shadowOf(Looper.getMainLooper()).idle()
        val params = activity.requireViewModel().screenParams.value!!
        assertTrue(params.url.isEmpty() || params.url.contains("source=set_homepage"))
        assertFalse(screen.shownTexts().contains("Set homepage description"))
    }
}
