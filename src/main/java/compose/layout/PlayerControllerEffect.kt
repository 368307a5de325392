package compose.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.browser.BrowserEventEffect
import app.main.getAppModule
import app.player.controls.BottomPlayerController
import com.garralia.remote.events.RemoteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The player panel's remote-command effect (R8's merged effect class, kind 4; the only kind its
 * caller, app.remote.sync.PlayerPanel, builds). While the panel is in the composition, the phone's
 * player commands that reach the event bridge run on [scope] through BrowserEventEffect's player
 * branch (type 1): play, pause, seeks and close, each giving the panel back its focus. Leaving the
 * composition stops the collection.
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
        return effectScope.onDispose { job.cancel() }
    }
}
