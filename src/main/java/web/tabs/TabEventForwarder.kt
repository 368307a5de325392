package web.tabs

import android.net.Uri
import android.webkit.WebView
import app.relay.EventBridge
import app.remote.OnPageFinished
import app.remote.OnPageStarted
import app.remote.TabFullscreenChangeEvent
import app.webview2.TabListener
import app.webview2.WebTab

/**
 * Forwards page-load and fullscreen changes of tabs to the [EventBridge].
 */
class TabEventForwarder : TabListener() {

    /**
     * The bridge is created lazily. The second null check inside the lock keeps two threads from
     * each creating one.
     */
    override fun onPageStarted(tab: WebTab, view: WebView, url: Uri) {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        // Not null here, because the block above assigns it whenever it was missing.
        val bridge = EventBridge.instance!!
        bridge.send(
            OnPageStarted(tab.tabId, url.toString()),
            null
        )
    }

    /**
     * Entering and leaving share one event type; only the boolean tells them apart.
     */
    override fun onEnterFullscreen(tab: WebTab) {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        bridge.send(
            TabFullscreenChangeEvent(tab.tabId, true),
            null
        )
    }

    override fun onLeaveFullscreen(tab: WebTab) {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        bridge.send(
            TabFullscreenChangeEvent(tab.tabId, false),
            null
        )
    }

    /**
     * The view may be null here. Only the tab id and the URL string are sent.
     */
    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        bridge.send(
            OnPageFinished(tab.tabId, url.toString()),
            null
        )
    }
}
