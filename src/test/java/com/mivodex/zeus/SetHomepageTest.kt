package com.mivodex.zeus

import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The set-homepage row is premium-gated (billing answers unpaid), its offer the backend's premium page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class SetHomepageTest {
    @Test
    fun homepageRowOpensThePremiumPageWhoseBuyLeavesTheGateClosed() {
        val backend = BackendServer(File(javaClass.getResource("/backend")!!.toURI())).start()
        // The intro config this start fetches, not one an earlier test's app held.
        app.ads2.IntroConfigHolder.instance = null
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
            val user = TvUser(activity)
            // The app fetches the intro config, which names the premium page, as it starts.
            repeat(100) { if (app.ads2.IntroConfigHolder.instance?.value == null) Thread.sleep(50) }
            assertFalse(user.play("click Settings").contains("Set homepage description"))
            assertTrue(user.play("click Set homepage").containsAll(listOf("Set homepage description", "(PREMIUM)")))
            // The upgrade button opens the premium page, with the source "set_homepage", and closes the dialog.
            assertFalse(user.play("click SET HOMEPAGE").contains("Set homepage description"))
            val page = activity.window.decorView.findFocus() as WebView
            assertEquals("https://api.browser1.app/premium.html?source=set_homepage", page.url)
            // Its Buy reaches the store through the page's billing bridge: the stand-in answers unpaid.
            user.play("ok")
            // It tries to connect three times, a second apart.
            repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            assertEquals("An error has occurred", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.requireViewModel().billing.observeConnected().value)
            // Restore finds no purchase; Close, through the app's bridge, closes the page.
            user.play("down", "ok")
            var message: String? = null
            page.evaluateJavascript("message.textContent") { message = it }
            user.screen()
            assertEquals("\"No purchase to restore\"", message)
            user.play("down", "ok")
            assertNull(activity.requireViewModel().screenParams.value)
        } finally {
            backend.stop()
        }
    }
}
