package app.exoplayer

import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.common.videofinder.VideoInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaybackStateListenerTest {
    @Test
    fun mediaThreesFormatAndDecoderCallbacksReachTheTracker() {
        val app = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(app).build()
        val tracker = PlaybackStateListener2(app, player, VideoPlayerViewModel(), null,
            VideoInfo("https://cdn.example/v.mp4"), {}, {}, {}, false)
        val listener: AnalyticsListener = PlaybackStateListener(tracker)
        val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)

        val format = Format.Builder().setSampleMimeType("video/avc").setCodecs("avc1").setWidth(1280).setHeight(720).build()
        listener.onVideoInputFormatChanged(time, format, null)
        listener.onVideoDecoderInitialized(time, "c2.unknown.decoder", 0, 0)

        assertEquals(VideoResolution.P720, tracker.viewModel.videoSize.value)
        assertEquals("avc1", tracker.codecs)
        assertEquals("c2.unknown.decoder", tracker.decoderName)
        assertEquals(false, tracker.hardwareDecoder)
        player.release()
    }
}
