package app.download.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.download3.ActiveDownload
import app.download3.DownloadRequest
import app.download3.DownloadSource
import app.download3.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A download row names the file and tells how far it is: the bytes so far, or that it waits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadRowTest {
    private fun shownFor(state: DownloadState, bytes: Long): List<String> {
        val download = ActiveDownload(
            1L, DownloadSource.OkHttp, "http://localhost/a.apk", "a.apk", MutableStateFlow(0f),
            MutableStateFlow(state), DownloadRequest("http://localhost/a.apk", "a.apk"), MutableStateFlow(bytes), 0L
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { DownloadProgressContent(download, mutableStateOf(state), mutableStateOf(bytes)) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view.shownTexts()
    }

    @Test
    fun statusLineFollowsTheState() {
        assertEquals(listOf("a.apk", "1.5 MB"), shownFor(DownloadState.Downloading, 1_572_864L))
        assertEquals(listOf("a.apk", "Pending download"), shownFor(DownloadState.Pending, 0L))
        assertEquals(listOf("a.apk"), shownFor(DownloadState.Failed, 10L))
    }
}
