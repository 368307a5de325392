package app.permissions

/**
 * Status is fixed at construction and never changes.
 */
class StaticPermissionState(
    override val permission: String,
    override val status: PermissionStatus
) : PermissionState {
    /**
     * Deliberately does nothing.
     */
    override fun launch() {}
}
