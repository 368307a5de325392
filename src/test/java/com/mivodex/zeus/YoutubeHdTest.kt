package com.mivodex.zeus

import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** YouTube in HD: the quality plugin the tab setup adds when the server's config turns it on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class YoutubeHdTest {
    private val server = PageServer()

    @After
    fun stop() = server.close()

    @Test
    fun aVideoThePlayerReportsBelowHdIsSwitchedToHd720Once() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.requireViewModel()
        // The server's remote config, as a fetch activates it.
        viewModel.firebaseConfig.firebaseConfig.f.c.put(rm.c_2(JSONObject("""{"youtube_hd": "true"}""")))
        viewModel.openUrl(server.url(), false)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (viewModel.tabsManager.currentTab.value?.webView == null) { Thread.sleep(20); looper.idle() } }
        val page = viewModel.tabsManager.currentTab.value!!.webView!!
        val bridge = shadowOf(page).getJavascriptInterface("YTHD") as browser.plugins.YoutubeHdBridge
        val engine = Shadow.extract<HostWebView>(page)
        fun report(id: String, quality: String) {
            // The page's script reports the video through the bridge it sees.
            PageScripts.run(engine.document, """YTHD.onVideoFound('{"youtubeId": "$id", "currentQuality": "$quality", "qualities": ["hd1080", "hd720", "large", "medium"]}')""")
            repeat(5) { Thread.sleep(20); looper.idle() }
        }
        report("v1", "medium")
        val hd = "YouTubeHighDefinition.setVideoQuality('hd720');"
        assertEquals(1, engine.scripts.count { it == hd })
        // The same video again at a low quality (the user chose it) is left.
        report("v1", "large")
        assertEquals(1, engine.scripts.count { it == hd })
        // A video already in HD is left; the next one below HD is raised again.
        report("v2", "hd1080")
        report("v3", "small")
        assertEquals(2, engine.scripts.count { it == hd })
        assertTrue(bridge.qualityState.value?.name == "v3")
    }
}
