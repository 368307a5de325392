// Stand-in for accompanist-permissions (Compose permission states) under R8's package og:
// MultiplePermissionsState as og.a_2 (a allPermissionsGranted, b launchMultiplePermissionRequest),
// and rememberMultiplePermissionsState(permissions), which makes one over the host's permissions.
@file:Suppress("ClassName")
package og

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

interface a_2 {
    fun a(): Boolean
    fun b()
}

/** The state of [permissions]: granted when the host holds all; the request asks the activity. */
fun rememberMultiplePermissionsState(permissions: List<String>): a_2 {
    val context = LocalContext.current
    return remember(permissions) {
        object : a_2 {
            override fun a(): Boolean =
                permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

            override fun b() {
                var c: Context? = context
                while (c != null && c !is Activity) c = (c as? ContextWrapper)?.baseContext
                (c as? Activity)?.requestPermissions(permissions.toTypedArray(), 0)
            }
        }
    }
}
