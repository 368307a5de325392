package com.mivodex.zeus

import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J37: a video found on a page, played, is downloaded from the player: its HLS segments and a playlist over them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VideoDownloadTest {
    companion object {
        // The video downloader is premium: the store account holds a subscription, which the app
        // restores at its start on a TV (as PremiumTest sets it up).
        @BeforeClass @JvmStatic
        fun openStore() = PremiumTest.openStore()

        @AfterClass @JvmStatic
        fun closeStore() = PremiumTest.closeStore()
    }

    @Test
    fun foundVideoIsDownloadedFromThePlayer() = PageServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        val host = startTvHost(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.requireViewModel()
        repeat(100) { if (!viewModel.billing.observeConnected().value) Thread.sleep(50) }
        val user = TvUser(activity)
        viewModel.openUrl(server.url("video.html"), false)
        user.screen()
        user.play("click Videos", "click Clip page")
        val dialog = user.play("click Download")
        // The page's media playlist is one variant, with no resolution.
        assertTrue(dialog.toString(), dialog.any { it.startsWith("Available storage: ") } && "Clip page" in dialog && "Unknown resolution" in dialog)
        var shown = user.play("click Download")
        repeat(50) { if ("Open" !in shown) shown = user.screen() }
        assertTrue(shown.toString(), "Open" in shown)
        val folder = File(app.getDir("video_downloads", 0).listFiles()!!.single(), "segments_video")
        assertEquals(7, folder.list()!!.size)
        host.onDestroy()
    }
}
