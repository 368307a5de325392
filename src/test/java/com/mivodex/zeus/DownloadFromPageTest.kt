package com.mivodex.zeus

import android.os.Environment
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.download3.ActiveDownloads
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J35: a file the tab's page links to is offered for download, saved into Downloads and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class DownloadFromPageTest {
    @Test
    fun fileFromAPageIsDownloadedAndListed() {
        val data = ByteArray(20_000) { it.toByte() }
        val server = Host.serveFiles(mapOf("/files/report.zip" to data))
        try {
            val app = RuntimeEnvironment.getApplication()
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            val screen = composeView(activity.window.decorView)!!
            // The page opens in a tab (Search, its address, Enter).
            assertTrue(screen.clickLabel("Search"))
            looper.idle()
            val page = "127.0.0.1:${server.address.port}/"
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(page.toCharArray()).forEach { activity.dispatchKeyEvent(it) }
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            looper.idle()
            // The WebView engine's part: the page's link answers an attachment, so the engine hands
            // it to the tab's download listener.
            val webView = activity.requireViewModel().tabsManager.currentTab.value!!.webView!!
            val url = "http://${page}files/report.zip"
            shadowOf(webView).downloadListener.onDownloadStart(url, "TestAgent", "attachment", "application/zip", data.size.toLong())
            looper.idle()
            assertTrue(screen.shownTexts().toString(), screen.clickLabel("Download"))
            looper.idle()
            Host.runStartedServices(app)
            Host.runDownloads(app)
            looper.idle()
            val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.zip")
            assertArrayEquals(data, saved.readBytes())
            assertTrue("report.zip" in ActiveDownloads.downloadedFilenames)
        } finally {
            server.stop(0)
        }
    }
}
