package com.mivodex.zeus

import android.os.Looper
import app.main.getAppModule
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** A page's own video played with the remote: the player controls over a page in fullscreen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class PagePlayerTest {
    @get:Rule val data = TemporaryFolder()
    private val pages = PageServer()
    private lateinit var backend: BackendServer

    @After
    fun stop() { pages.close(); backend.stop() }

    @Test
    fun thePagesVideoIsControlledFromThePanelExceptOnABlacklistedHost() {
        // The server's player blacklist names localhost.
        java.io.File(data.root, "files/host-configs").mkdirs()
        java.io.File(data.root, "files/host-configs/vp-bl.txt").writeText("localhost\n")
        backend = BackendServer(data.root).start()
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { withTimeout(20_000) { getAppModule().settings.ready.await() } }
        val viewModel = activity.requireViewModel()
        val looper = shadowOf(Looper.getMainLooper())
        fun settle() = repeat(10) { Thread.sleep(20); looper.idle() }
        fun open(url: String): HostWebView {
            viewModel.openUrl(url, false)
            repeat(100) { if (viewModel.tabsManager.currentTab.value?.state?.url?.value?.toString() != url) { Thread.sleep(20); looper.idle() } }
            settle()
            return Shadow.extract(viewModel.tabsManager.currentTab.value!!.webView!!)
        }
        assertTrue(open(pages.url("video.html").replace("127.0.0.1", "localhost")).scripts.none { "PlayerControlsInterface" in it })

        // The interfaces reach the pages loaded after they are added, as a WebView's: the tab's
        // WebView has the controls' before it loads, so the next page's controls script reports
        // to the app. The cursor's click on the fullscreen helper's button, put after the page's
        // video, shows the video in fullscreen; as it plays, the player controls come over the page.
        val engine = open(pages.url("video.html"))
        assertEquals("\"FULLSCREEN\"", PageScripts.run(engine.document, "document.querySelector('video + button').textContent"))
        PageScripts.run(engine.document, "document.querySelector('video + button').focus()")
        viewModel.cursorController.performClick()
        settle()
        PageScripts.run(engine.document, "document.querySelector('video').play()")
        settle()
        val user = TvUser(activity)
        assertTrue(user.screen().containsAll(listOf("Toggle favorite", "0s")))
        // Right seeks the page's video one step (10 s) ahead, which the page reports back; OK
        // pauses it.
        user.play("right")
        assertEquals("document.querySelector('video[src]').currentTime = 10.0;", engine.scripts.last())
        assertTrue(user.screen().contains("10s"))
        user.play("ok")
        assertEquals("document.querySelector('video[src]')?.pause();", engine.scripts.last())
        assertEquals("true", PageScripts.run(engine.document, "document.querySelector('video').paused"))
    }
}
