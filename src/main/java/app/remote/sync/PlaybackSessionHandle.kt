/*
 * Serves as the cleanup result of a Compose DisposableEffect. When the effect leaves composition,
 * it sends a media playback state of false through the shared EventBridge, then cancels the five
 * listener jobs it holds.
 */
package app.remote.sync

import androidx.compose.runtime.DisposableEffectResult
import com.garralia.remote.events.TvEvent
import kotlinx.coroutines.Job
import app.relay.EventBridge

class PlaybackSessionHandle(
    val addEventListener: Job,
    val removeEventListener: Job,
    val addVoiceInputListener: Job,
    val removeVoiceInputListener: Job,
    val addVoiceErrorListener: Job
) : DisposableEffectResult {
    override fun dispose() {
        // Create the shared bridge on first use, then report that playback has stopped
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a bridge.
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val session = EventBridge.instance
        session!!.send(
            TvEvent.MediaPlaybackState(false),
            null
        )

        // The jobs are cancelled only after the stop event has been sent, each with no explicit
        // cause.
        addEventListener.cancel(null)
        removeEventListener.cancel(null)
        addVoiceInputListener.cancel(null)
        removeVoiceInputListener.cancel(null)
        addVoiceErrorListener.cancel(null)
    }
}
