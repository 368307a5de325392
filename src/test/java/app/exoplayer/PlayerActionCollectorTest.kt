package app.exoplayer

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerActionCollectorTest {
    @Test
    fun aResolutionPinsTheTrackSizeAutoLiftsItToTheCappedSourceSizeAndNoSubtitleTurnsTextOff() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val selector = DefaultTrackSelector(context)
        val player = ExoPlayer.Builder(context).setTrackSelector(selector).build()
        val collector = PlayerActionCollector(player, VideoPlayerViewModel(), VideoInfo("https://cdn.example/v.mp4", width = 1920, height = 1080))

        collector.emit(ChangeResolutionEvent(854, 480))
        assertEquals(listOf(853, 479, 854, 480), selector.parameters.run { listOf(minVideoWidth, minVideoHeight, maxVideoWidth, maxVideoHeight) })

        collector.emit(AutoResolutionEvent)
        assertEquals(listOf(1280, 720, Int.MAX_VALUE, Int.MAX_VALUE), selector.parameters.run { listOf(minVideoWidth, minVideoHeight, maxVideoWidth, maxVideoHeight) })
        assertTrue(selector.parameters.forceHighestSupportedBitrate)

        collector.emit(SubtitleEvent(null))
        assertTrue(C.TRACK_TYPE_TEXT in selector.parameters.disabledTrackTypes)
        // A track again turns text back on; a group the player does not have gives no override.
        collector.emit(SubtitleEvent(SubtitleTrack(5, 0, "English", "en")))
        assertFalse(C.TRACK_TYPE_TEXT in selector.parameters.disabledTrackTypes)
        assertTrue(selector.parameters.overrides.isEmpty())
        player.release()
    }
}
