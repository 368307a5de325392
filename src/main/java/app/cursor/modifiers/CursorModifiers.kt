package app.cursor.modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import app.loading.progress.CursorController

/**
 * The focus modifier of the browser's toolbar buttons, written from its callers (BrowserToolbar,
 * BrowserScreen): the element can take D-pad focus and shows a border while it has it. While an
 * element holds focus the virtual cursor is suppressed, so the remote's keys move focus instead
 * of the cursor; losing focus gives the keys back to the cursor.
 */
object CursorModifiers {
    @JvmStatic
    fun cursorFocusable(
        modifier: v1.p_2,
        cursorController: CursorController,
        shape: Any?,
        color: Long,
        interactionSource: Any?,
        composer: i1.r_2,
        changedFlags: Int,
        defaultFlags: Int,
    ): v1.p_2 {
        // Without a shape the theme's shape e is used, without a colour (0) the onSurface one.
        val borderShape = shape ?: composer.j(aa.l1_2.a).e
        val borderColor = if (color == 0L) composer.j(aa.e0_2.a).m() else color
        var remembered = composer.P()
        if (remembered === i1.m_2.a) {
            remembered = i1.b_2.x(false)
            composer.m0(remembered)
        }
        val focused = remembered as i1.i1_2
        val withFocus = modifier.onFocusChanged { state ->
            if (state.isFocused != (focused.value as Boolean)) {
                focused.value = state.isFocused
                cursorController.suppressed.value = state.isFocused
            }
        }.focusable(true, interactionSource)
        return if (focused.value as Boolean) withFocus.border(Dp(2f), borderColor, borderShape) else withFocus
    }
}
