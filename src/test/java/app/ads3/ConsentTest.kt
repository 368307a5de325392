package app.ads3

import android.os.Looper
import app.main.getAppModule
import com.mivodex.zeus.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** With ads on (the remote config's admob_ads_on), the start asks for the user's consent, and the ads SDK starts once ads may be requested. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Test
    fun consentIsGatheredBeforeTheAdsStart() {
        // The remote config's server turns ads on.
        getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject(mapOf("admob_ads_on" to "true"))))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        fun logged(text: String) = ShadowLog.getLogsForTag("UserConsentChecker").any { it.msg.contains(text) }
        repeat(100) { if (!logged("initializing MobileAdsSdk")) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(logged("isConsentFormAvailable"))
        assertTrue(logged("canRequestAds: true"))
        assertTrue(logged("initializing MobileAdsSdk"))
    }
}
