package app.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifecycleObserverTest {
    @Test
    fun pausingTheScreenStopsAnUnmutedPlayerAndLeavesAMutedOnePlaying() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val viewModel = VideoPlayerViewModel()
        val observer = LifecycleObserver(viewModel, player, false)
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }

        viewModel.isMuted.value = true
        player.playWhenReady = true
        observer.onStateChanged(owner, Lifecycle.Event.ON_PAUSE)
        assertTrue(player.playWhenReady)

        viewModel.isMuted.value = false
        observer.onStateChanged(owner, Lifecycle.Event.ON_PAUSE)
        assertFalse(player.playWhenReady)
        player.release()
    }
}
