package app.download4

import app.download3.DownloadState
import com.common.videofinder.VideoInfo
import com.sun.net.httpserver.HttpServer
import download.DownloadContext
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A video file's download is tried again after a server error, but not after a client error; a single file's option completes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryingDownloadTest {
    @get:Rule
    val dir = TemporaryFolder()

    /** Answers [codes] in turn (the last one from then on), with the body on a 200. */
    private fun <T> serving(vararg codes: Int, block: (url: String, asked: AtomicInteger) -> T): T {
        val asked = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/v.mp4") { exchange ->
                val code = codes[minOf(asked.getAndIncrement(), codes.size - 1)]
                exchange.sendResponseHeaders(code, if (code == 200) 5 else -1)
                exchange.responseBody.use { if (code == 200) it.write("video".toByteArray()) }
            }
            start()
        }
        return try { block("http://127.0.0.1:${server.address.port}/v.mp4", asked) } finally { server.stop(0) }
    }

    @Test
    fun serverErrorsAreRetriedAndClientErrorsAreNot() {
        val file = File(dir.root, "video.mp4")
        serving(503, 200) { url, asked ->
            runBlocking { retryingDownload(url, emptyMap(), file, Duration.ofSeconds(5), Duration.ZERO) }
            assertEquals("video", file.readText())
            assertEquals(2, asked.get())
        }
        serving(404) { url, asked ->
            assertThrows(VideoLoadException::class.java) {
                runBlocking { retryingDownload(url, emptyMap(), file, Duration.ofSeconds(5), Duration.ZERO) }
            }
            assertEquals(1, asked.get())
        }
    }

    @Test
    fun aSingleFileOptionsDownloadCompletes() = serving(200) { url, _ ->
        val file = File(dir.root, "video.ts")
        val entry = VideoDownload(url, DownloadState.Queued, file, 0L)
        val job = CustomVideoDownloadJob(file, SingleFileOption(url), emptyMap(), DownloadContext(entry, downloads.getInstance(), VideoInfo(url), file))
        runBlocking { with(job) { download() } }
        assertEquals("video", file.readText())
        assertEquals(DownloadState.Completed, entry.status.value)
    }
}
