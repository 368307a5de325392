package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * A focus listener (R8's group, [kind] as its callers number it: the home rating prompt's 25, the
 * animated panel's 28) that keeps in [state] whether the focus is on the node or within it.
 * (Written from its callers.)
 */
class FocusTracker(private val state: MutableState<Boolean>, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        state.value = focusState.hasFocus
    }
}
