package app.exoplayer

import app.callbacks.ScopedCallback
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    @Test
    fun anErrorRunsTheScreensCallbackWithItsPlayerInfoAndClearingDoesNot() {
        val viewModel = VideoPlayerViewModel()
        val info = PlayerInfo(3, VideoInfo("https://cdn.example/v.mp4"), emptyList())
        val seen = mutableListOf<Any?>()
        viewModel.playerCallback = ScopedCallback(CoroutineScope(Dispatchers.Unconfined), info, { seen.add(it) }, 24)

        viewModel.setError(null)
        assertEquals(emptyList<Any?>(), seen)

        val error = InvalidResponseError(404)
        viewModel.setError(error)
        assertEquals(error, viewModel.playerError.value)
        assertEquals(listOf<Any?>(info), seen)
    }
}
