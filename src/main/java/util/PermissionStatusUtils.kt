package util

import app.permissions.PermissionDenied
import app.permissions.PermissionStatus

object PermissionStatusUtils {
    /** A denied status that asks for a rationale; a granted one never does. */
    @JvmStatic
    fun shouldShowRationale(status: PermissionStatus): Boolean =
        status is PermissionDenied && status.shouldShowRationale
}
