package app.webview2

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

/**
 * Once installed as a view's delegate, it drops accessibility events from that view and its
 * children.
 */
class AccessibilityBlocker : View.AccessibilityDelegate() {
    /**
     * Returning false stops a child's event from travelling up the tree.
     */
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        // Block the accessibility service from sending events to the WebView
        return false
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        // Block all accessibility events from being sent to the WebView
    }
}
