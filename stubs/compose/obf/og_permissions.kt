// Stand-in for accompanist-permissions (Compose permission states) under R8's package og:
// MultiplePermissionsState as og.a_2 (a allPermissionsGranted, b launchMultiplePermissionRequest).
@file:Suppress("ClassName")
package og

interface a_2 {
    fun a(): Boolean
    fun b()
}
