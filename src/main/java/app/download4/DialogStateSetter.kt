package app.download4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState

/**
 * The download dialog's state handlers, StateSetter's variants 17, 19 and 20 (moved here from
 * app.ui.actions.StateSetter, which hands them on): 17 takes the variant the selector picked, 19
 * keeps whether the button row holds the focus, and 20 lets a button take the focus only then.
 */
@Suppress("UNCHECKED_CAST")
class DialogStateSetter(private val state: MutableState<*>, private val variant: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val state = state as MutableState<Any?>
        when (variant) {
            17 -> state.value = p1 as DownloadOption
            19 -> state.value = (p1 as FocusState).hasFocus
            else -> (p1 as FocusProperties).canFocus = state.value as Boolean
        }
        return Unit
    }
}
