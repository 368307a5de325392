package com.mivodex.zeus

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The video finder on the pages of a local site, through MainActivity on a TV. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VideoFinderTest {
    private val server = PageServer()
    private val activity by lazy {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val screen get() = composeView(activity.window.decorView)!!

    @After
    fun stop() = server.close()

    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(screen.shownLabels().toString(), done())
    }

    private fun open(page: String) {
        activity.requireViewModel().openUrl(server.url(page), false)
        waitFor { screen.shownLabels().contains("Reload") }
    }

    /** The toolbar's found-video count follows its Videos button. */
    private fun foundCount() = screen.shownLabels().let { it.getOrNull(it.indexOf("Videos") + 1) }

    @Test
    fun aVideoOnAPageIsListedAndPlaysFromTheListIntoTheVideoHistory() {
        open("video.html")
        waitFor { foundCount() == "1" }
        assertTrue(screen.clickLabel("Videos"))
        // The browser menu lists them over the page.
        // Its length, after its quality once that is read from the stream.
        waitFor { screen.shownLabels().let { it.containsAll(listOf("Videos found", "Clip page")) && it.any { label -> label.endsWith("1m 10s") } } }
        assertTrue(screen.clickLabel("Clip page"))
        // The player plays the page's stream (its length shown) and the video enters the history.
        waitFor { screen.shownLabels().contains("1m 10s") && screen.shownLabels().contains("No subtitles") }
        val saved = runBlocking { activity.requireViewModel().videosRepository.getRecentVideos(10).first() }
        assertEquals(listOf("Clip page"), saved.map { it.title })
    }

    @Test
    fun aVideoThePagesScriptReportsThroughTheBridgeIsCheckedAndListed() {
        open("second.html")
        val tab = activity.requireViewModel().tabsManager.currentTab.value!!
        // The server's finder script calls the bridge from the page.
        tab.webView!!.evaluateJavascript("VideoFinder.onVideoFound('" + server.url("clip.m3u8") + "')", null)
        waitFor { foundCount() == "1" }
    }
}
