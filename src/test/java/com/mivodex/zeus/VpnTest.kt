package com.mivodex.zeus

import app.config.RemoteConfigRepository
import app.core2.WebUtils
import app.country.ConnectionStatus
import app.country.DailyLimit
import app.country.loadLibraryAndCheck
import backend.BackendServer
import com.common.components.vpn.TunnelServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The VPN from the browser's menu: on a TV, with the start's remote config (vpn_enabled), entering
 * incognito offers the VPN dialog; a free user tunnels through a free country under the daily
 * limit (the lookup and the pages go through it), a premium country offers premium, and Disconnect
 * ends the tunnel; when the limit runs out, the free user gets the interruption page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VpnTest {
    @Test
    fun incognitoOffersTheTunnelThroughAFreeCountry() {
        val backend = BackendServer(File(javaClass.getResource("/backend")!!.toURI())).start()
        val pages = PageServer()
        // The host is a TV, as the start command's.
        WebUtils.cachedTvFlag = true
        val host = startTvHost(RuntimeEnvironment.getApplication())
        try {
            // A new app process: its remote config is fetched afresh (from the start's data), and
            // the tunnel checks afresh that it is available (its library loaded, this host's WebView).
            RemoteConfigRepository.instance = null
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
            val user = TvUser(activity)
            val tunnel = TunnelServer.getInstance()
            runBlocking {
                RemoteConfigRepository().fetchAndActivate()
                tunnel.loadLibraryAndCheck()
            }
            assertTrue(tunnel.featureAvailable.value)
            activity.requireViewModel().openUrl(pages.url(), false)
            user.screen()
            val offer = user.play("click Menu", "click Incognito")
            assertTrue(offer.toString(), offer.containsAll(listOf("Privacy", "PLUS", "Vpn dialog hint", "Fastest country", "Connect")))
            assertFalse(activity.requireViewModel().tabsManager.incognitoEnabled.value)
            // Only the free countries are chosen; another offers premium.
            user.play("click Fastest country", "click France")
            assertEquals("https://api.browser1.app/premium.html?source=vpn_dialog", (activity.window.decorView.findFocus() as android.webkit.WebView).url)
            user.play("back")
            user.play("click Fastest country", "click Germany", "click Connect")
            repeat(100) { if (tunnel.torConnectionStatus.value != ConnectionStatus.Connected) user.screen() }
            assertTrue(user.screen().containsAll(listOf("Connected", "Your new ip", "Start incognito", "Disconnect")))
            assertEquals("DE", tunnel.currentCountry.value)
            // Through the tunnel the lookup reads the address the backend sees, and a page loads.
            repeat(100) { if ("127.0.0.1 (us)" !in user.screen()) Thread.sleep(20) }
            assertTrue(user.screen().contains("127.0.0.1 (us)"))
            val tabs = activity.requireViewModel().tabsManager
            val moved = tunnel.getBytesTransferred()
            activity.requireViewModel().openUrl(pages.url("second.html"), false)
            repeat(100) { if (tabs.currentTab.value?.state?.title?.value != "Second page") user.screen() }
            assertEquals("Second page", tabs.currentTab.value?.state?.title?.value)
            assertTrue(tunnel.getBytesTransferred() > moved)
            // The free user's daily limit counts down while the tunnel is up.
            repeat(60) { if (tunnel.dailyLimit.remaining.value == DailyLimit.getFreeDailyLimitSeconds()) Thread.sleep(50) }
            assertTrue(tunnel.dailyLimit.remaining.value < DailyLimit.getFreeDailyLimitSeconds())
            // When it runs out, the free user gets the remote config's interruption page.
            tunnel.dailyLimit.remaining.value = 1
            val interruption = "https://api.browser1.app/premium.html?source=vpn_free_usage_timeout"
            repeat(100) { if ((activity.window.decorView.findFocus() as? android.webkit.WebView)?.url != interruption) Thread.sleep(50).also { user.screen() } }
            assertEquals(interruption, (activity.window.decorView.findFocus() as? android.webkit.WebView)?.url)
            user.play("back")
            user.play("click Disconnect")
            repeat(100) { if (tunnel.torConnectionStatus.value != ConnectionStatus.Disconnected) user.screen() }
            assertTrue(user.screen().containsAll(listOf("Your ip", "Connect")))
            // Stopping unbinds the proxy and ends the limit's countdown.
            repeat(100) { if (tunnel.dailyLimit.timerJob != null) Thread.sleep(20) }
            assertFalse(tunnel.proxyBound.value)
            assertTrue(tunnel.dailyLimit.timerJob == null)
        } finally {
            TunnelServer.getInstance().setTorEnabled(false)
            RemoteConfigRepository.instance = null
            WebUtils.cachedTvFlag = null
            host.onDestroy()
            pages.close()
            backend.stop()
        }
    }
}
