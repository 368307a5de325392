/*
 * Extends a drag state with optional start and stop callbacks. Dragging is reported from a flag,
 * and drags run through a stored scope, which must be assigned before any drag or J0 throws. Start
 * and stop events launch a coroutine only when the base's W flag is set and the matching callback
 * differs from its default.
 */
package app.compose.lambdas

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SeekBarState(
    canDrag: (Any?) -> Any?,
    enabled: Boolean,
    interactionSource: e0.k_2?,
    direction: c0.a1
) : c0.g0_2(canDrag, enabled, interactionSource, direction) {

    var scope: c0.l0_2? = null
    var orientation: c0.a1? = null
    var dragging = false
    var lowerBound: ((Any?, Any?) -> Any?)? = null
    var upperBound: ((Any?, Any?) -> Any?)? = null
    var pendingFlag = false

    override suspend fun J0(dragBlock: c0.f0_2) {
        val priority = a0.s1_2.Default
        scope!!.a(a0.h_2(dragBlock, this, null, 11))
    }

    override fun K0(value: Long) {
        // Skip launching when no start callback was supplied
        if (W && lowerBound != c0.i0_2.a) {
            // UNDISPATCHED runs the coroutine at once in the caller's thread until its first
            // suspension.
            o0().launch(start = CoroutineStart.UNDISPATCHED, block = c0.j0_2(this, value, null, 0))
        }
    }

    override fun L0(value: Long) {
        // Skip launching when no stop callback was supplied
        if (W && upperBound != c0.i0_2.b) {
            o0().launch(start = CoroutineStart.UNDISPATCHED, block = c0.j0_2(this, value, null, 1))
        }
    }

    override fun M0(): Boolean = dragging
}
