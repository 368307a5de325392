package app.permissions

import kp.a_2
import util.PermissionStatusUtils

/**
 * kind selects the value: 0 gives the list of ungranted states, 1 and others give booleans.
 */
class PermissionStatusSupplier(
    val owner: PermissionGroupState,
    val kind: Int
) : a_2 {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Permissions that are not granted
                val states = owner.states
                return states.filter { it.status != PermissionGranted }
            }
            1 -> {
                // True when every permission is granted, else when the statusFlow list is empty
                val k = owner.states
                // An empty states list counts as all granted.
                return if (k.isEmpty()) true
                else if (k.all { (it.status == PermissionGranted) }) true
                else ((owner.statusFlow.value as List<*>).isEmpty())
            }
            else -> {
                // True when some permission shows a rationale and each other one is granted
                val k = owner.states
                // An empty list, or one with no rationale at all, gives false.
                return if (k.isEmpty()) false
                else if (!k.any { PermissionStatusUtils.shouldShowRationale(it.status) }) false
                else k.all { (it.status == PermissionGranted) || PermissionStatusUtils.shouldShowRationale(it.status) }
            }
        }
    }
}
