package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import i1.i1_2
import java.lang.reflect.InvocationTargetException

class RuntimePermission(
    override val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionState {

    /**
     * Status is computed once at construction and changes only through refreshStatus.
     */
    val statusState: i1_2 = i1.b_2.x(checkStatus())

    override val status: PermissionStatus
        get() = statusState.value as PermissionStatus

    // Expose launcher for external registration via PermissionEffect
    var launcher: sb.a_2? = null

    /**
     * Throws until a launcher has been assigned.
     */
    override fun launch() {
        launcher?.u(permission)
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    fun checkStatus(): PermissionStatus {
        val perm = permission
        // A result of 0 (PERMISSION_GRANTED) counts as granted. Anything else is denied.
        if (h4.a_2.c(context, perm) == 0) {
            return PermissionGranted
        }
        val show = if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals(android.Manifest.permission.POST_NOTIFICATIONS, perm)) {
            val activity = activity
            if (Build.VERSION.SDK_INT >= 32) {
                activity.shouldShowRequestPermissionRationale(perm)
            } else if (Build.VERSION.SDK_INT == 31) {
                // On API 31, PackageManager's method is tried by reflection. If it is missing,
                // inaccessible or throws, the Activity method is used instead.
                var tempShow = false
                try {
                    val packageManager: PackageManager =
                        activity.getApplication().getPackageManager()
                    val method = PackageManager::class.java.getMethod(
                        "shouldShowRequestPermissionRationale",
                        String::class.java
                    )
                    val obj = method.invoke(packageManager, perm)
                    tempShow = obj as Boolean
                } catch (_: NoSuchMethodException) {
                    tempShow = activity.shouldShowRequestPermissionRationale(perm)
                } catch (_: InvocationTargetException) {
                    tempShow = activity.shouldShowRequestPermissionRationale(perm)
                } catch (_: IllegalAccessException) {
                    tempShow = activity.shouldShowRequestPermissionRationale(perm)
                }
                tempShow
            } else {
                activity.shouldShowRequestPermissionRationale(perm)
            }
        } else {
            // Avoid showing rationale for API < TIRAMISU and POST_NOTIFICATIONS
            false
        }
        // The denied status carries whether a rationale should be shown.
        return PermissionDenied(show)
    }

    /**
     * Call this after a request result or a return to the screen, so readers of status see the new
     * value.
     */
    fun refreshStatus() {
        val newStatus = checkStatus()
        statusState.value = newStatus
    }
}
