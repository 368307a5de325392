package compose.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.browser.BrowserEventEffect
import app.main.getAppModule
import app.player.controls.BottomPlayerController
import app.remote.sync.BooleanFlagCoroutine
import app.remote.sync.DurationSecondsCoroutine
import app.remote.sync.MediaPlaybackStateSender
import app.remote.sync.PlaybackSessionHandle
import com.garralia.remote.events.RemoteEvent
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The player panel's remote-command effect (R8's merged effect class, kind 4; the only kind its
 * caller, app.remote.sync.PlayerPanel, builds). While the panel is in the composition, the phone's
 * player commands that reach the event bridge run on [scope] through BrowserEventEffect's player
 * branch (type 1): play, pause, seeks and close, each giving the panel back its focus; and the
 * phones are sent the player's state while it changes. Leaving the composition stops both and
 * tells the phones that playback ended (PlaybackSessionHandle).
 */
class PlayerControllerEffect(
    private val controller: BottomPlayerController,
    private val scope: CoroutineScope,
    private val onPlay: () -> Unit,
    private val onPause: () -> Unit,
    private val onSeekTo: (Long) -> Unit,
    private val onClose: () -> Unit,
    /** R8's branch number in the merged class: 4. */
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val handler = BrowserEventEffect(
            { onPlay() }, { onPause() }, controller, controller.videoState, { onSeekTo(it as Long) }, { onClose() }, null
        ) as suspend (RemoteEvent) -> Unit
        val job = getAppModule().eventBridge.value.events.onEach(handler).launchIn(scope)
        // The phones follow the player: each change of the playing flag, the position, the length
        // or the loading flag sends them the whole state.
        val paused = Ref.BooleanRef()
        val duration = Ref.FloatRef()
        val currentTime = Ref.FloatRef()
        val loading = Ref.BooleanRef()
        val sender = MediaPlaybackStateSender(paused, duration, currentTime, loading)
        val state = controller.videoState
        return PlaybackSessionHandle(
            job,
            (state.playing as Flow<Boolean>).onEach(BooleanFlagCoroutine(paused, sender, 1)).launchIn(scope),
            (state.position as Flow<Duration>).onEach(DurationSecondsCoroutine(currentTime, sender, 0)).launchIn(scope),
            (state.duration as Flow<Duration>).onEach(DurationSecondsCoroutine(duration, sender, 1)).launchIn(scope),
            (state.loading as Flow<Boolean>).onEach(BooleanFlagCoroutine(loading, sender, 0)).launchIn(scope),
        )
    }
}
