package app.ads2

import app.webview2.ViewportMode
import backend.BackendServer
import com.common.components.serverapi.VideoPlayerBlacklistItem
import com.mivodex.zeus.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's server API takes the host configs, the player blacklist and the intro config from the backend. */
@RunWith(RobolectricTestRunner::class)
class ServerConfigTest {
    @get:Rule val data = TemporaryFolder()

    private fun serve(path: String, text: String) = File(data.root, path).apply { parentFile!!.mkdirs() }.writeText(text)

    @Test
    fun hostConfigsBlacklistAndIntroConfigComeFromTheServer() = runBlocking {
        serve("files/host-configs/all_v2.json", """[{"hosts": ["*.example.org"], "viewport": "mobile", "disable_features": ["adblocker"]}]""")
        serve("files/host-configs/vp-bl.txt", "*.example.net\nvideo.example.com\n")
        serve("intro-config.json", """{"buyScreenUrl": "https://buy.example/"}""")
        val backend = BackendServer(data.root).start()
        try {
            val api = App.appGraph!!.settings
            withTimeout(20_000) { api.ready.await() }
            val config = api.findHostConfig("www.example.org")!!
            assertEquals(ViewportMode.MOBILE, config.viewport)
            assertFalse(config.adBlockOn)
            assertEquals(listOf(VideoPlayerBlacklistItem("example.net", false), VideoPlayerBlacklistItem("video.example.com", true)), api.videoPlayerBlacklist)
            assertEquals("https://buy.example/", api.getIntroConfig()!!.buyScreenUrl)
        } finally {
            backend.stop()
        }
    }
}
