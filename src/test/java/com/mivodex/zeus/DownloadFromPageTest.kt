package com.mivodex.zeus

import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.download3.ActiveDownloads
import app.main.getAppModule
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A file a tab opens is offered for download, saved into Downloads and listed there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class DownloadFromPageTest {
    /** A link from another app opens in a tab (from the third start on, so two are counted). */
    private fun openLink(url: String): TvUser {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val stats = getAppModule().cache.stats
        repeat(100) { if (stats.launchCount.intValue == 0) Thread.sleep(20) }
        stats.countLaunch(); stats.countLaunch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, MainActivity::class.java)
        return TvUser(Robolectric.buildActivity(MainActivity::class.java, link).setup().get())
    }

    @Test
    fun fileOpenedInATabIsDownloadedAndListed() = PageServer().use { server ->
        val user = openLink(server.url("files/guide.pdf"))
        // The tab's WebView gets an attachment, which the prompt offers to download.
        val prompt = user.screen()
        assertTrue(prompt.toString(), "guide.pdf" in prompt)
        // The download service hands it to the download manager; its completion is received.
        user.play("click Download")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "guide.pdf")
        assertArrayEquals(javaClass.getResource("/pages/files/guide.pdf")!!.readBytes(), saved.readBytes())
        assertTrue("guide.pdf" in ActiveDownloads.downloadedFilenames)
        // The browser menu's Downloads page opens on it; Back, Home, then the Downloads tab lists it.
        assertTrue("guide.pdf" in user.screen())
        assertTrue("guide.pdf" in user.play("back", "click Home", "click Downloads"))
    }

    @Test
    fun aFileOfNoKnownTypeKeepsTheNameInItsAddress() = PageServer().use { server ->
        // application/octet-stream names no extension, so the guess (.bin) is made again without it.
        val prompt = openLink(server.url("files/tool.apk")).screen()
        assertTrue(prompt.toString(), "tool.apk" in prompt)
    }
}
