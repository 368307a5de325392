package app.remote.sync

import app.relay.EventBridge
import com.garralia.remote.events.TvEvent
import kotlin.jvm.internal.Ref

/**
 * Sends the phones the player's state, as the bottom panel holds it (moved out of the R8-merged
 * lambda group app.ui2.ActionRunner, its last kind, which hands on to it): the panel's collectors
 * (BooleanFlagCoroutine, DurationSecondsCoroutine) run it after each change.
 */
class MediaPlaybackStateSender(
    val paused: Ref.BooleanRef,
    val duration: Ref.FloatRef,
    val currentTime: Ref.FloatRef,
    val loading: Ref.BooleanRef,
) : () -> Any? {
    override fun invoke(): Any? {
        // The second check inside the lock keeps two threads from each creating an instance.
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        bridge.send(
            TvEvent.MediaPlaybackState(
                true,
                paused.element,
                currentTime.element,
                duration.element,
                loading.element
            ),
            "player_bottom_panel_dialog")
        return Unit
    }
}
