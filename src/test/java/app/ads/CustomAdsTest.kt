package app.ads

import backend.BackendServer
import com.mivodex.zeus.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J54: the home banner, loaded when the app comes to the front, is a custom ad from the backend; closing it keeps its id as dismissed. */
@RunWith(RobolectricTestRunner::class)
class CustomAdsTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun theHomeBannerComesFromTheBackendAndCloses() {
        val ad = """{"ad_id": "house-1", "ad_type": "image", "title": "Try the app", "image_url": "https://img.example/a.png", "click_action": {"url": "https://shop.example/", "button_text": "Open", "action_type": "browser"}}"""
        File(data.root, "ads").mkdirs()
        File(data.root, "ads/large_banner.json").writeText("[$ad]")
        val backend = BackendServer(data.root).start()
        try {
            val loader = Robolectric.buildActivity(MainActivity::class.java).setup().get().requireViewModel().customAdsLoader
            loader.loadHomeBanner()
            repeat(200) { if (loader.currentAd.value == null) Thread.sleep(50) }
            assertEquals("Try the app", loader.currentAd.value!!.title)
            loader.closeCurrentAd()
            assertNull(loader.currentAd.value)
            assertEquals(setOf("house-1"), loader.preferences.getStringSet("closed_ads", null))
        } finally {
            backend.stop()
        }
    }
}
