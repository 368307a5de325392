package com.common.components.vpn

import app.country.DailyLimit
import app.country.dailyLimitTick
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TunnelTest {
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
