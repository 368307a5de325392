package com.mivodex.zeus

import android.os.Looper
import app.relay.EventBridge
import appstate.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import useragent.UserAgentConfig

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun onCreateBuildsTheServiceGraphAndRegistersTheTracker() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(app, App.appGraph!!.app)
        assertEquals(" ZIB/127-10.4.7", UserAgentConfig.suffix)
        assertTrue(EventBridge.instance!!.listeners.any { it is AppComponents })
    }
}
