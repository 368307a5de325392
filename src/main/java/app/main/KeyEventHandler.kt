package app.main

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.core2.DpadEvent
import app.core2.DpadEventType
import app.core2.SwipeDirection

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
        if (event.action != DpadEventType.Down) {
            return false
        }
        // Kind 0 ignores Right and other kinds ignore Left. Unmatched directions return false, so
        // the event passes on.
        return when (kind) {
            0 -> when (event.key) {
                // The result of moveFocusOrDismiss becomes the consumed flag.
                SwipeDirection.Up -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Up)
                SwipeDirection.Down -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Down)
                SwipeDirection.Left -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Left)
                else -> false
            }
            else -> when (event.key) {
                SwipeDirection.Up -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Up)
                SwipeDirection.Down -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Down)
                SwipeDirection.Right -> moveFocusOrDismiss(onDismiss, focusManager, FocusDirection.Right)
                else -> false
            }
        }
    }
}

/**
 * Moves focus in [direction]; where no item lies that way, [onDismiss] runs instead. The key is
 * consumed either way.
 */
fun moveFocusOrDismiss(onDismiss: () -> Unit, focusManager: FocusManager, direction: FocusDirection): Boolean {
    if (!focusManager.moveFocus(direction)) {
        onDismiss()
    }
    return true
}
