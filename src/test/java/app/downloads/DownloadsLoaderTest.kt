package app.downloads

import android.content.Context
import android.os.Environment
import app.download3.ActiveDownloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J36: the Downloads list reloads when a download completes, and a file deleted from it is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadsLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun completedDownloadIsListedAndDeletedFileLeavesTheList() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val file = File(dir, "movie.mp4").apply { writeText("video") }
        val loader = DownloadsLoader(context)
        waitFor { ActiveDownloads.downloadCompleted.subscriptionCount.value > 0 }

        ActiveDownloads.addDownloadedFile(file.name)
        waitFor { file in loader.downloadFlow.value }

        // deleteFile shows its toast on Main, so it runs off the main thread while the looper idles.
        val deletion = CoroutineScope(Dispatchers.IO).launch { loader.deleteFile(context, file) }
        waitFor { deletion.isCompleted && file !in loader.downloadFlow.value }
        assertFalse(file.exists())
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(loader.downloadFlow.value.none { it.name == "movie.mp4" })
    }
}
