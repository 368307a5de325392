package app.ads

import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ProcessLifecycleOwner
import app.nativeads.bindNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import backend.BackendServer
import com.mivodex.zeus.App
import com.mivodex.zeus.MainActivity
import app.main.getAppModule
import com.mivodex.zeus.TvUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The home banner, loaded when the app comes to the front, is a custom ad from the backend, shown in the settings while the remote config turns it on; its Close keeps its id as dismissed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class CustomAdsTest {
    companion object {
        @get:ClassRule @JvmStatic val data = TemporaryFolder()
        lateinit var backend: BackendServer

        // The backend is up before the app starts: an earlier test's activities leave ProcessLifecycleOwner resumed, so App.onCreate already loads the banner.
        @BeforeClass @JvmStatic fun startBackend() {
            val ad = """{"ad_id": "house-1", "ad_type": "image", "title": "Try the app", "image_url": "https://img.example/a.png", "click_action": {"url": "https://shop.example/", "button_text": "Open", "action_type": "browser"}}"""
            File(data.root, "ads").mkdirs()
            File(data.root, "ads/large_banner.json").writeText("[$ad]")
            backend = BackendServer(data.root).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun theHomeBannerComesFromTheBackendAndCloses() {
        try {
            getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject(mapOf("home_banner_custom_ad" to "true"))))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val loader = activity.requireViewModel().customAdsLoader
            // The app comes to the front (the host's process lifecycle starts it).
            (activity.application as App).b(ProcessLifecycleOwner.get())
            repeat(200) { if (loader.currentAd.value == null) Thread.sleep(50) }
            val user = TvUser(activity)
            assertTrue(user.play("click Settings").contains("Try the app"))
            assertFalse(user.play("click Close").contains("Try the app"))
            assertNull(loader.currentAd.value)
            assertEquals(setOf("house-1"), loader.preferences.getStringSet("closed_ads", null))
        } finally {
            getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject()))
        }
    }

    @Test
    fun anAdStyleKeepsWhatItDoesNotSet() {
        // A description style that sets only the font style leaves the theme's color, size and weight.
        val styled = TextStyle(color = Color.Red, fontSize = 20.sp, fontWeight = FontWeight.Bold).applyStyle("font-style: italic")
        assertEquals(listOf(Color.Red, 20.sp, FontWeight.Bold), listOf(styled.color, styled.fontSize, styled.fontWeight))
    }

    @Test
    fun aBoundNativeAdIsHandedToItsView() {
        val view = NativeAdView(RuntimeEnvironment.getApplication()).apply { headlineView = TextView(context) }
        val ad = object : NativeAd() {
            override val headline = "Ad"; override val body = null; override val callToAction = null
            override val icon = null; override val price = null; override val store = null
            override val starRating = null; override val advertiser = null; override val mediaContent = null
        }
        view.bindNativeAdView(ad) {}
        assertSame(ad, view.nativeAd)
    }
}
