package com.common.components.vpn

import app.country.ConnectionStatus
import app.country.DailyLimit
import app.country.dailyLimitTick
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TunnelTest {
    /** J52: Tor through a chosen country on the tunnel stand-in, with the daily free limit counting down. */
    @Test
    fun torThroughACountryCountsDownTheFreeLimit() = runBlocking {
        // App.onCreate initialized the tunnel with the app's context and settings.
        val tunnel = TunnelServer.getInstance()
        tunnel.setTorEnabled(true, "de", useDailyLimit = true)
        withTimeout(10_000) { tunnel.torConnectionStatus.first { it == ConnectionStatus.Connected } }
        assertTrue(tunnel.torConnected.value)
        assertEquals("DE", tunnel.currentCountry.value)
        val full = DailyLimit.getFreeDailyLimitSeconds()
        withTimeout(5_000) { tunnel.dailyLimit.remaining.first { it < full } }
        tunnel.setTorEnabled(false)
        withTimeout(5_000) { tunnel.torConnectionStatus.first { it == ConnectionStatus.Disconnected } }
        // Stopping unbinds the proxy and ends the limit's countdown.
        repeat(100) { if (tunnel.dailyLimit.timerJob != null) Thread.sleep(20) }
        assertFalse(tunnel.proxyBound.value)
        assertTrue(tunnel.dailyLimit.timerJob == null)
    }

    /** The daily limit: 15 minutes when the remote config sets none; it counts down once a second and tells when it runs out. */
    @Test
    fun theFreeLimitRunsOutOnce() = runBlocking {
        assertEquals(900, DailyLimit.getFreeDailyLimitSeconds())
        val limit = DailyLimit()
        limit.remaining.value = 2
        val ranOut = async { limit.events.first() }
        val started = System.currentTimeMillis()
        dailyLimitTick(limit)
        ranOut.await()
        assertEquals(0, limit.remaining.value)
        assertFalse(System.currentTimeMillis() - started < 2_000)
    }
}
