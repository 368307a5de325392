package app.feed.ui

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.loading.progress.CursorController
import app.loading.progress.Direction

// The feed reader's tab sheet and the cursor over its page, written from their caller
// (BrowserScreens.TabsSheet and its address bar). The cursor controller's edge listener set here is
// the one StateResetAction kinds 4 and 5 clear.

/**
 * While composed, the cursor reaching an edge of the page leaves the page that way ([onExit], with
 * the focus direction of that edge); at the top edge the page is first scrolled to its top
 * ([onScrollTop]). Leaving composition takes the listener off.
 */
@Composable
fun ScrollActionsHandler(controller: CursorController, onScrollTop: () -> Unit, onExit: (FocusDirection) -> Unit) {
    DisposableEffect(controller) {
        controller.edgeListener = { direction, _ ->
            val focusDirection = when (direction) {
                Direction.UP -> {
                    onScrollTop()
                    FocusDirection.Up
                }
                Direction.DOWN -> FocusDirection.Down
                Direction.LEFT -> FocusDirection.Left
                Direction.RIGHT -> FocusDirection.Right
            }
            onExit(focusDirection)
        }
        onDispose { controller.edgeListener = null }
    }
}

/**
 * An element of the address bar that takes D-pad focus: gaining focus stops the cursor's key-repeat
 * move ([CursorController.cancelJobs]); with a [color], a 2 dp border in [shape] shows the focus.
 */
fun Modifier.scrollFocusable(controller: CursorController, shape: Shape = RectangleShape, color: Color? = null) = composed {
    var focused by remember { mutableStateOf(false) }
    val tracked = onFocusChanged {
        if (it.hasFocus && !focused) controller.cancelJobs()
        focused = it.hasFocus
    }
    if (color != null && focused) tracked.border(2.dp, color, shape) else tracked
}
