package app.permissions

import androidx.lifecycle.t_2
import androidx.lifecycle.x_2

/** Ends a permission screen's lifecycle check: the observer is taken off the lifecycle. */
class LifecycleDisposable(
    val owner: x_2,
    val observer: t_2,
    val kind: Int
) : i1.h0_2 {
    override fun dispose() {
        owner.f(observer)
    }
}
