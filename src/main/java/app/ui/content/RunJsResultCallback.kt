package app.ui.content

import android.webkit.ValueCallback
import app.relay.EventBridge
import app.remote.EvaluateJsResult
import app.remote.RunJsEvent

/**
 * Sends the result of a script the remote ran in a tab ([event]) back to the remote, under the
 * event's tab and code (TabRemoteEventsTask's RunJs branch).
 */
class RunJsResultCallback(private val event: RunJsEvent) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        EventBridge.instance!!.send(EvaluateJsResult(event.tabId, event.code, value), null)
    }
}
