package app.permissions

/** A runtime permission with its current status; launch() asks the user for it. */
interface PermissionState {
    val permission: String
    val status: PermissionStatus
    fun launch()
}
