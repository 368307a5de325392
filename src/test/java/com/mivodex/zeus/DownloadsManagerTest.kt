package com.mivodex.zeus

import app.download3.ActiveDownloads
import app.download3.DownloadRequest
import android.os.Environment
import app.download3.DownloadState
import android.content.Intent
import app.service.DownloadServiceLauncher
import com.common.components.downloads.DownloaderService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config

/** The Downloads tab shows a download's progress and the storage left; it is cancelled, restarted, listed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class DownloadsManagerTest {
    @Test
    fun downloadIsCancelledRestartedListedAndDeleted() = PageServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The site's slow file: it stays under way, its bytes so far shown.
        DownloadServiceLauncher.start(app, DownloadRequest(server.url("files/slow.apk"), "slow.apk"))
        val running = user.play("click Downloads")
        assertTrue(running.toString(), running.containsAll(listOf("slow.apk", "(Close)")))
        assertTrue(running.toString(), running.any { it.matches(Regex("[0-9.]+ (KB|MB)")) })
        assertTrue(running.toString(), running.any { it.startsWith("Available storage: ") })
        // Cancelled, it offers a restart; restarted, it completes and is listed with its size.
        assertTrue("(Refresh)" in user.play("click (Close)"))
        // The cancelled copy drops its partial file once its blocked read returns.
        runBlocking { ActiveDownloads.activeDownloads.value.forEach { it.job?.join() } }
        server.pause = 0
        val listed = user.play("click (Refresh)")
        assertTrue(listed.toString(), listed.containsAll(listOf("slow.apk", "4.0 MB")))
        // A long press asks before the file is deleted.
        assertTrue("Delete?" in user.play("focus slow.apk", "hold"))
        assertFalse("slow.apk" in user.play("click OK"))
        // A video file among them plays in the player.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4").writeBytes(javaClass.getResource("/pages/clip.aac")!!.readBytes())
        assertTrue("No subtitles" in user.play("click Videos#2", "click Files", "click clip.mp4"))
    }

    /** The service's own tests leave no entry for the tab's test to list. */
    @After
    fun forgetDownloads() { ActiveDownloads.activeDownloads.value = emptyList() }

    private fun start(service: DownloaderService, url: String, name: String) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        service.onStartCommand(Intent().putExtra("url", url).putExtra("filename", name), 0, 1)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aFailedStartLeavesAnEarlierDownloadRunning() = PageServer().use { server ->
        val service = Robolectric.buildService(DownloaderService::class.java).create().get()
        start(service, server.url("files/slow.apk"), "early.apk")
        // The download manager takes no FTP address.
        start(service, "ftp://127.0.0.1/guide.pdf", "guide.pdf")
        assertFalse(shadowOf(service).isStoppedBySelf)
        server.pause = 0
        runBlocking { ActiveDownloads.activeDownloads.value.forEach { it.job?.join() } }
        start(service, "ftp://127.0.0.1/guide.pdf", "guide.pdf")
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aDownloadStoppedWithTheServiceIsCanceled() = PageServer().use { server ->
        val controller = Robolectric.buildService(DownloaderService::class.java).create()
        start(controller.get(), server.url("files/slow.apk"), "stopped.apk")
        val download = ActiveDownloads.activeDownloads.value.last()
        controller.destroy()
        runBlocking { download.job?.join() }
        assertEquals(DownloadState.Canceled, download.status.value)
    }
}
