package actions

import androidx.compose.runtime.MutableState

/**
 * A switch's onCheckedChange over one Boolean state (R8-merged Function1, picked by [kind]; the one
 * kind its callers build, 28 in the open-url prompt's new-tab switch, writes the new checked value).
 */
class ToggleAction(private val state: MutableState<Any?>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
