package com.mivodex.zeus

import android.os.Looper
import app.core2.WebUtils
import com.android.billingclient.api.Purchase
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A subscription the store account holds is restored at start, and the premium gates open (set homepage, app lock). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class PremiumTest {
    companion object {
        // The store account holds a subscription before the app starts (the app restores at its start).
        @BeforeClass @JvmStatic
        fun openStore() {
            // The host is a TV (leanback, as the start command's), where the app restores purchases at its start.
            WebUtils.cachedTvFlag = true
            rb.b_2.store = mapOf("subs" to listOf(Purchase("""{"productId": "zeus_sub_yearly", "purchaseToken": "t1", "purchaseState": 0, "acknowledged": true}""", "")))
        }

        @AfterClass @JvmStatic
        fun closeStore() {
            WebUtils.cachedTvFlag = null
            rb.b_2.store = null
        }
    }

    @Test
    fun restoredSubscriptionOpensThePremiumFeatures() {
        val server = startTvHost(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.requireViewModel()
        repeat(100) { if (!viewModel.billing.observeConnected().value) Thread.sleep(50) }
        assertTrue(viewModel.billing.observeConnected().value)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = composeView(activity.window.decorView)!!
        assertTrue(screen.clickLabel("Settings"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shownTexts().contains("Cancel subscription"))
        assertTrue(screen.clickLabel("Set homepage"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.shownTexts().contains("Set homepage description"))
        // A premium user sets the app lock's PIN, entered twice on the PIN pad.
        assertTrue(screen.clickLabel("Setup app lock"))
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) { (listOf("1", "2", "3", "4", "OK")).forEach { assertTrue(it, screen.clickLabel(it)); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(viewModel.rawAppPrefs.appLock.value)
        assertEquals("1234", viewModel.rawAppPrefs.appPin.value)
        assertTrue(screen.shownTexts().contains("Disable app lock"))
        // A premium user is not offered premium.
        viewModel.openBuyPremium("settings")
        assertNull(viewModel.screenParams.value)
        server.onDestroy()
    }
}
