package app.browse.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drag handler that scrolls a list by each Float delta, using ScrollCoroutine kind 0.
 * (Body of the merged app.browse.ui.ScrollStateEffect, kind 0, moved into its own class;
 * ScrollStateEffect hands kind 0 on.)
 */
class DragScrollEffect(
    private val scope: CoroutineScope,
    private val scrollState: i0.v_2,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val delta = value as Float
        // Each event launches a new coroutine. Earlier ones are not cancelled.
        scope.launch(block = ScrollCoroutine(scrollState, delta, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}
