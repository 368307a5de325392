package app.connectivity

import app.actions2.TabManager
import app.webview2.WebTab

/**
 * Closes one tab of the tab manager (the close action of a tab row). Kind 2 of the merged
 * app.connectivity.ConnectivityTask, moved into its own class; the merged class hands it on.
 */
class CloseTabTask(val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (first as TabManager).closeTab((second as WebTab).tabId)
        return Unit
    }
}
