package app.permissions

/** Whether a permission is granted, or denied and whether a rationale should be shown first. */
sealed interface PermissionStatus

object PermissionGranted : PermissionStatus

data class PermissionDenied(val shouldShowRationale: Boolean) : PermissionStatus
