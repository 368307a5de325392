package app.permissions

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * Several permissions asked together. statusFlow is the list of those not granted yet, worked out
 * again whenever one of their statuses changes; listener is the launcher that asks for them.
 */
class PermissionGroupState(val states: List<PermissionState>) {
    val statusFlow: State<Any?> = derivedStateOf(PermissionStatusSupplier(this, 0))
    var listener: sb.a_2? = null
}
