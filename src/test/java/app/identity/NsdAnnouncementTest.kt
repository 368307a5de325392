package app.identity

import android.app.Application
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The TV announced on the LAN as the server's start does it, and withdrawn when it stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NsdAnnouncementTest {
    @Test
    fun announcesAndWithdrawsTheTv() {
        val helper = AppSetIdHelper(RuntimeEnvironment.getApplication())
        val info = NsdServiceInfo().apply { port = 8334; serviceName = "Living room"; serviceType = "_zeusremote._tcp" }
        helper.nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, helper.listener)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Living room"), helper.registeredServices)

        helper.tearDown()
        assertNull(shadowOf(helper.nsdManager).getRegisteredServiceInfo(helper.listener))
        assertEquals(emptyList<String>(), helper.registeredServices)
    }
}
