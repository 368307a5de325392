package app.dispatch5

import app.relay.EventBridge
import app.remote.KeyboardMode
import com.garralia.remote.events.TvEvent

/** Tells the phone that no text field wants its keyboard (kind 26 of the merged TaskDispatcher, moved out). */
class KeyboardHiddenTask(private val bridge: EventBridge) : () -> Unit {
    override fun invoke() {
        bridge.send(TvEvent.KeyboardState(false, KeyboardMode.Text, "", false, false, null, null, null, 0), null)
    }
}
