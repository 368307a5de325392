package permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.launch.o_2
import app.permissions.PermissionGroupState
import app.permissions.RuntimePermission

/**
 * Several runtime permissions asked together, remembered for [permissions]: one RuntimePermission
 * a name in a PermissionGroupState, whose listener asks for them all through the activity's
 * result registry while this stays in composition; the answer refreshes each status.
 */
@Composable
fun rememberPermissionRequest(permissions: List<String>): PermissionGroupState {
    val context = LocalContext.current
    val activity = context.findActivity()
    val states = remember(permissions) { permissions.map { RuntimePermission(it, context, activity) } }
    val group = remember(states) { PermissionGroupState(states) }
    DisposableEffect(group) {
        val launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permissions-" + System.identityHashCode(group),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { states.forEach { it.refreshStatus() } }
        @Suppress("UNCHECKED_CAST")
        group.listener = o_2(launcher as ActivityResultLauncher<Any?>)
        onDispose {
            group.listener = null
            launcher.unregister()
        }
    }
    return group
}

private fun Context.findActivity(): Activity {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
