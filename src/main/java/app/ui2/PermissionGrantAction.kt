package app.ui2

import android.webkit.PermissionRequest
import app.core.Logger2
import app.webview2.WebTab

/**
 * The permission prompt's Grant: with the app's own permissions held the page's request is granted
 * and cleared, else the app asks for them first. (Kind 24 of the R8-merged app.ui2.ActionLambda,
 * moved into its own class; the hub hands it on.)
 */
class PermissionGrantAction(val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        val permissions = first as og.a_2
        val request = second as PermissionRequest
        val tab = third as WebTab
        // If a() is true the request is granted and cleared; otherwise the permission
        // prompt is launched and the request stays pending.
        if (permissions.a()) {
            try {
                request.grant(request.resources)
            } catch (e: Exception) {
                // A failed grant is ignored.
            }
            Logger2.d("PermissionDialog", "grant permission", null)
            tab.state.permissionRequest.value = null
        } else {
            Logger2.d("PermissionDialog", "launchMultiplePermissionRequest", null)
            permissions.b()
        }
    }
}
