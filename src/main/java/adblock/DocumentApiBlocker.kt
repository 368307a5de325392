package adblock

import app.webview2.TabListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tab plugin of the ad blocker; the debug panel reads whether its monitor is ready (written from
 * that caller: the flag starts false).
 */
class DocumentApiBlocker : TabListener() {
    val isMonitorReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
