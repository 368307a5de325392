package app.dispatch4

import android.webkit.PermissionRequest
import app.webview2.WebTab
import kotlinx.coroutines.flow.update

/**
 * The permission prompt's Reject: denies the page's request and clears the tab's pending one.
 * (Kind 1 of the R8-merged app.dispatch4.ActionRunner, moved into its own class; the hub hands it
 * on. The pending request lives on the tab's state, where TabChromeClient sets it.)
 */
class PermissionDenyAction(val arg0: Any?, val arg1: Any?) : () -> Unit {
    override fun invoke() {
        val request = arg0 as PermissionRequest
        val tab = arg1 as WebTab
        try {
            // A failure in deny() is ignored, so the pending request is still cleared
            // below.
            request.deny()
        } catch (e: Exception) {
        }
        // Clearing the tab's pending request means the same request is not handled a
        // second time.
        tab.state.permissionRequest.update { null }
    }
}
