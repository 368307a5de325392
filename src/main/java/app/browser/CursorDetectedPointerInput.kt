package app.browser

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The browser's root pointer handler (R8's me.c0_2 kind 3, written from its caller): a pointer
 * that moves or enters over the screen means a mouse or cursor is in use, so the latest
 * onCursorDetected (kept in [onCursorDetected] by rememberUpdatedState) runs.
 */
class CursorDetectedPointerInput(private val onCursorDetected: i1.a1<*>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                if (event.type == PointerEventType.Move || event.type == PointerEventType.Enter) {
                    (onCursorDetected.value as kp.a_2).invoke()
                }
            }
        }
    }
}
