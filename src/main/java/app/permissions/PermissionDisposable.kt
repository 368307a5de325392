package app.permissions

/** Ends a permission's launcher registration: the permission no longer has a launcher. */
class PermissionDisposable(
    val owner: RuntimePermission,
    val kind: Int
) : i1.h0_2 {
    override fun dispose() {
        owner.launcher = null
    }
}
