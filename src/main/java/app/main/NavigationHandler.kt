/*
 * Acts as a one-argument callback whose branch is fixed by the order of the constructor's
 * parameters. The order (state, scope, callbackState) gives mode 0, which records a BooleanEvent's
 * result. The order (scope, state, callbackState) gives mode 1, which handles a Destination. Both
 * branches launch their follow-up coroutine in the given scope and pass it the shared states.
 */
package app.main

import androidx.compose.runtime.MutableState
import app.background.BackgroundWorker
import app.dispatch.BooleanEvent
import app.dispatch.DispatchEvent
import app.navigation.RouteNavigation
import app.ui.menu.Destination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class serves two callbacks; mode picks the one that runs.
class NavigationHandler private constructor(
    private val mode: Int,
    private val state: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val callbackState: MutableState<Any?>
) : (Any?) -> Unit {

    constructor(
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        callbackState: MutableState<Any?>
    ) : this(1, state, scope, callbackState)

    constructor(
        state: MutableState<Boolean>,
        scope: CoroutineScope,
        callbackState: MutableState<Any?>
    ) : this(0, state, scope, callbackState)

    override operator fun invoke(
        p1: Any?
    ) {
        when (mode) {
            0 -> {
                val dispatchedEvent = p1 as DispatchEvent
                val boolEvent = dispatchedEvent as BooleanEvent
                state.value = boolEvent.isSuccess
                // Only a failed event launches BackgroundWorker; a success just stores true in
                // state.
                if (!boolEvent.isSuccess) {
                    val backgroundWorker = BackgroundWorker(state, callbackState, null, 29)
                    scope.launch(block = backgroundWorker)
                }
            }
            else -> {
                // The argument must be a Destination, or the cast throws ClassCastException.
                val route = p1 as Destination
                val routeNavigation = RouteNavigation(state, callbackState, route, null, 10)
                scope.launch(block = routeNavigation)
            }
        }
    }
}
