package com.mivodex.zeus

import android.webkit.WebView
import app.db.entity.Video
import app.download4.VideoDownloadManager
import app.ui.search.LibraryVideoLists
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A video found on a page, played, is downloaded from the player: its HLS segments and a playlist over them */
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
        // The Videos tab's Downloaded row lists it.
        @Suppress("UNCHECKED_CAST")
        val downloaded = runBlocking { (LibraryVideoLists(viewModel, 12)() as Flow<List<Video>>).first() }
        assertEquals(listOf("Clip page"), downloaded.map { it.title })
        host.onDestroy()
    }
}

/** For an unpaid user (the store holds no subscription), the player's download opens the premium offer instead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VideoDownloadOfferTest {
    @Test
    fun anUnpaidUsersDownloadOpensThePremiumOfferOverThePlayer() = PageServer().use { server ->
        // The download manager outlives an app between tests: another test's download is not this user's.
        VideoDownloadManager.instance = null
        val backend = BackendServer(File(javaClass.getResource("/backend")!!.toURI())).start()
        val host = startTvHost(RuntimeEnvironment.getApplication())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
            val user = TvUser(activity)
            activity.requireViewModel().openUrl(server.url("video.html"), false)
            user.screen()
            user.play("click Videos", "click Clip page", "click Download", "click Download")
            // The premium page holds the focus over the player, and the gate stays closed: nothing downloads.
            assertEquals("https://api.browser1.app/premium.html?source=video_downloader", (activity.window.decorView.findFocus() as WebView).url)
            assertTrue((VideoDownloadManager.instance!!.downloads as Map<*, *>).isEmpty())
            // Back closes the offer.
            user.play("back")
            assertNull(activity.requireViewModel().screenParams.value)
            // Back closes the download dialog too; the focus is the player's Download again, as its window kept it.
            user.play("back")
            assertTrue("Unknown resolution" in user.play("ok"))
        } finally {
            host.onDestroy()
            backend.stop()
        }
    }
}
