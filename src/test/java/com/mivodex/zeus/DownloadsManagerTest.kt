package com.mivodex.zeus

import app.download3.ActiveDownloads
import app.download3.DownloadRequest
import app.service.DownloadServiceLauncher
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J36: the Downloads tab shows a download's progress and the storage left; it is cancelled, restarted, listed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class DownloadsManagerTest {
    @Test
    fun downloadIsCancelledRestartedListedAndDeleted() {
        // A slow server: the first half of the file, then the rest once released.
        val released = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/slow.apk") { exchange ->
                exchange.sendResponseHeaders(200, 16_384)
                exchange.responseBody.use {
                    it.write(ByteArray(8_192)); it.flush()
                    released.await(10, TimeUnit.SECONDS)
                    it.write(ByteArray(8_192))
                }
            }
            start()
        }
        try {
            val app = RuntimeEnvironment.getApplication()
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
            val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            DownloadServiceLauncher.start(app, DownloadRequest("http://127.0.0.1:${server.address.port}/slow.apk", "slow.apk"))
            val running = user.play("click Downloads")
            assertTrue(running.toString(), running.containsAll(listOf("slow.apk", "8.0 KB", "(Close)")))
            assertTrue(running.toString(), running.any { it.startsWith("Available storage: ") })
            // Cancelled, it offers a restart; restarted, it completes and is listed with its size.
            assertTrue("(Refresh)" in user.play("click (Close)"))
            released.countDown()
            // The cancelled copy drops its partial file once its blocked read returns.
            runBlocking { ActiveDownloads.activeDownloads.value.forEach { it.job?.join() } }
            val listed = user.play("click (Refresh)")
            assertTrue(listed.toString(), listed.containsAll(listOf("slow.apk", "16.0 KB")))
            // A long press asks before the file is deleted.
            assertTrue("Delete?" in user.play("focus slow.apk", "hold"))
            assertFalse("slow.apk" in user.play("click OK"))
        } finally {
            server.stop(0)
        }
    }
}
