package app.permissions

import androidx.lifecycle.t_2
import androidx.lifecycle.x_2
import i1.i0_2
import kp.k_2

class LifecycleEffectRegistrar(
    val owner: x_2,
    val observer: t_2,
    val kind: Int
) : k_2 {
    /**
     * Both kinds add the observer. Kind 0 gets LifecycleDisposable kind 1, and any other kind gets
     * 0.
     */
    override fun invoke(o: Any?): Any {
        val scope = o as i0_2
        when (kind) {
            0 -> {
                owner.a(observer)
                return LifecycleDisposable(owner, observer, 1)
            }
            else -> {
                owner.a(observer)
                return LifecycleDisposable(owner, observer, 0)
            }
        }
    }
}
