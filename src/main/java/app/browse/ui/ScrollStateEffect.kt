package app.browse.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 and other both scroll by a Float delta, using ScrollCoroutine kind 0 or 1. Kind 1 takes a
 * focus state instead.
 */
class ScrollStateEffect(
    private val scope: CoroutineScope,
    private val scrollState: i0.v_2,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val delta = value as Float
                // Each event launches a new coroutine. Earlier ones are not cancelled.
                scope.launch(block = ScrollCoroutine(scrollState, delta, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val focusState = value as a2.y_2
                // The launch happens only when a() is true.
                if ((focusState as a2.z_2).a()) {
                    // R8's suspend block i0.u_2 over the list state: back to the first item.
                    scope.launch { scrollState.animateScrollToItem(0) }
                }
            }
            else -> {
                val delta = value as Float
                scope.launch(block = ScrollCoroutine(scrollState, delta, null, 1) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
