package app.download4

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import app.download3.DownloadState
import com.common.videofinder.VideoInfo
import download.DownloadContext
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video download's progress line: its status by state, with the size once bytes exist. */
@RunWith(RobolectricTestRunner::class)
class DownloadProgressTest {
    private fun shownFor(state: DownloadState, enabled: Boolean, fraction: Float? = null): List<String> {
        val download = VideoDownload("http://localhost/v.mp4", state, File("v.mp4"), 1_572_864L)
        // As a job reports it: the fraction of segments done and the bytes so far.
        if (fraction != null) DownloadContext(download, downloads.getInstance(), VideoInfo(download.videoUrl), download.file).onProgress(fraction, 1_572_864L)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { showDownloadProgress(download, enabled = enabled) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view.shownTexts()
    }

    @Test
    fun aCompletedDownloadShowsItsSizeUnlessTheEntryIsEnabled() {
        assertEquals(listOf("Downloaded (1.5 MB)"), shownFor(DownloadState.Completed, false))
        assertEquals(emptyList<String>(), shownFor(DownloadState.Completed, true))
        assertEquals(emptyList<String>(), shownFor(DownloadState.Queued, false))
    }

    @Test
    fun aJobsFractionDoneShowsAsItsPercentage() {
        assertEquals("Downloading: 1.5 MB (25.0%)", shownFor(DownloadState.Downloading, false, 0.25f).first())
    }
}
