package extras

import app.relay.EventBridge
import app.remote.KeyboardMode
import com.common.components.browser.plugins.AbsTextFieldBridgePlugin
import com.garralia.remote.events.TvEvent

/**
 * The tabs' text-field bridge (the concrete AbsTextFieldBridgePlugin; the view model's tab
 * handler adds one to every tab): when a page's text field gains or loses focus, or its text
 * changes, the phone gets the keyboard state, so its keyboard shows and types into that field.
 */
class TabDefaultsPlugin : AbsTextFieldBridgePlugin() {
    override fun textFieldFocused(focused: Boolean, value: String, password: Boolean) {
        bridge().send(TvEvent.KeyboardState(focused, KeyboardMode.Text, value, password), null)
    }

    override fun textFieldValueChanged(text: String) {
        bridge().send(TvEvent.KeyboardState(true, KeyboardMode.Text, text), null)
    }

    /** The remote event hub, created on first use; the double check under the lock keeps it one. */
    private fun bridge(): EventBridge {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        return EventBridge.instance!!
    }
}
