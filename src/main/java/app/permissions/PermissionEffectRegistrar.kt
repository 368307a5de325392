package app.permissions

import app.launch.o_2
import i1.i0_2
import kp.k_2

class PermissionEffectRegistrar(
    val owner: RuntimePermission,
    val value: o_2,
    val kind: Int
) : k_2 {
    /**
     * Both kinds store the launcher; only the kind passed to PermissionDisposable differs, 0 or 1.
     */
    override fun invoke(o1: Any?): Any {
        val scope = o1 as i0_2
        when (kind) {
            0 -> {
                owner.launcher = value
                return PermissionDisposable(owner, 0)
            }
            else -> {
                owner.launcher = value
                return PermissionDisposable(owner, 1)
            }
        }
    }
}
