/*
 * Keyboard action callback that moves focus one step down through the given focus manager whenever
 * it is invoked.
 */
package app.browser2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Keyboard action that moves focus down to the next field. */
class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Every branch moves focus down, so the result is the same for any value of kind.
        when (kind) {
            0 -> focusManager.moveFocus(FocusDirection.Down)
            1 -> focusManager.moveFocus(FocusDirection.Down)
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
