package app.remote.sync

import app.player.controls.BottomPlayerController
import app.player.controls.VideoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs
import java.time.Duration

/** The player panel's seek buttons move by the seek step setting: back (kind 0) and forward. */
@RunWith(RobolectricTestRunner::class)
class SeekLambdaTest {
    @Test
    fun seeksByTheStep() = runBlocking {
        val flow = { MutableStateFlow<Any?>(null) }
        val state = VideoState(flow(), flow(), MutableStateFlow<Any?>(Duration.ofSeconds(30)), flow(), flow(), flow())
        val prefs = AppPrefs(RuntimeEnvironment.getApplication())
        prefs.seekSettings.set(app.exoplayer.SeekSettings.S15)
        val targets = ArrayList<Any?>()
        val onSeek: (Any?) -> Unit = { targets.add(it) }
        SeekLambda(onSeek, BottomPlayerController(this, state), prefs, 0).invoke()
        SeekLambda(onSeek, BottomPlayerController(this, state), prefs, 1).invoke()
        assertEquals(listOf(15_000L, 45_000L), targets)
    }
}
