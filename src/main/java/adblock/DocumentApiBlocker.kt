package adblock

import app.webview2.TabListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tab plugin of the ad blocker; the debug panel reads whether its monitor is ready (written from
 * that caller: the flag starts false). A typed query whose preprocessing turns the ad blocker off
 * for its page sets [disabled] and the flag (BrowserScreen.handleQuery).
 */
class DocumentApiBlocker : TabListener() {
    var disabled: Boolean = false
    val isMonitorReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
