/*
 * Turns one incoming event into a write to a shared state, and mode picks how the event is read.
 */
package app.compose4

import app.data.FocusStateUpdater
import app.core.Logger2
import bg.RssItem
import i1.a1
import app.core2.LogState

/**
 * Callback that updates [state] from the event it receives; [mode] selects how.
 */
class StateUpdateHandler(
    val state: a1<Any?>,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0, 4, 5, 7, 8 -> FocusStateUpdater.update(p1 as a2.z_2, state)
            // The cast fails if the state does not hold a Boolean.
            1, 2 -> state.value = !(state.value as Boolean)
            3 -> state.value = (p1 as a2.z_2).b()
            6 -> state.value = p1
            // Mode 9 can only set the state to true, never back to false.
            9 -> {
                val focusState = p1 as a2.z_2
                if (focusState.a() || focusState.b()) {
                    state.value = true
                }
            }
            else -> {
                val item = p1 as RssItem
                LogState.INSTANCE
                val link = item.link
                Logger2.d("RssReader", "Opening item: $link", null)
                state.value = link
            }
        }
        return Unit
    }
}
