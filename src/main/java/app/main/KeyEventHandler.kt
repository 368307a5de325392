package app.main

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.core2.DpadDirection
import app.core2.DpadEvent
import app.core2.DpadEventType

/**
 * Moves focus on D-pad key presses. Kind 0 handles up, down and left;
 * any other kind handles up, down and right.
 */
class KeyEventHandler(
    private val onDismiss: () -> Unit,
    private val focusManager: FocusManager,
    private val kind: Int,
) : (DpadEvent) -> Boolean {
    override fun invoke(event: DpadEvent): Boolean {
        // Only key-down events act; other types return false and are left unconsumed.
        if (event.type != DpadEventType.Down) {
            return false
        }
        // Kind 0 ignores Right and other kinds ignore Left. Unmatched directions return false, so
        // the event passes on.
        return when (kind) {
            0 -> when (event.direction) {
                // The result of moveFocusOrDismiss becomes the consumed flag.
                DpadDirection.Up -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Up)
                DpadDirection.Down -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Down)
                DpadDirection.Left -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Left)
                else -> false
            }
            else -> when (event.direction) {
                DpadDirection.Up -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Up)
                DpadDirection.Down -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Down)
                DpadDirection.Right -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Right)
                else -> false
            }
        }
    }
}
