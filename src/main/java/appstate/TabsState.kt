/*
 * Keeps the latest tab list. setTabs stores the list and sends it as TvEvent.TabsChanged through
 * the shared, lazily created EventBridge, while writing tabs directly sends nothing.
 */
package appstate

import app.relay.EventBridge
import app.remote.SimpleTabState
import com.garralia.remote.events.TvEvent

class TabsState {
    @JvmField
    var tabs: List<*>? = null

    fun setTabs(tabs: List<SimpleTabState>) {
        this.tabs = tabs
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        bridge.send(TvEvent.TabsChanged(tabs), null)
    }
}
