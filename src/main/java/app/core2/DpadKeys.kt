package app.core2

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent

/**
 * D-pad key events: an Android key event read as a [DpadEvent], and the modifier that hands a
 * composable's key events on as D-pad events. (Moved out of the merged static holder
 * app.media.MediaUtils, which hands these members on.)
 */
object DpadKeys {

    /**
     * Maps an Android key code to a [SwipeDirection].
     */
    @JvmStatic
    fun mapKeyCodeToDirection(keyCode: Int): SwipeDirection {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> SwipeDirection.Up
            KeyEvent.KEYCODE_DPAD_DOWN -> SwipeDirection.Down
            KeyEvent.KEYCODE_DPAD_LEFT -> SwipeDirection.Left
            KeyEvent.KEYCODE_DPAD_RIGHT -> SwipeDirection.Right
            // Both Enter keys map to Center, and Escape maps to Back.
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
                -> SwipeDirection.Center

            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE,
                -> SwipeDirection.Back

            else -> SwipeDirection.Unknown
        }
    }

    /**
     * Converts an Android [KeyEvent] to a [DpadEvent].
     *
     * @return [DpadEvent] with action type (Down/Up/Unknown) and direction
     */
    @JvmStatic
    fun toDpadKeyEvent(event: KeyEvent): DpadEvent {
        // Auto-repeat keeps ACTION_DOWN, so a held key yields repeated Down events.
        val type = when (event.action) {
            KeyEvent.ACTION_DOWN -> DpadEventType.Down
            KeyEvent.ACTION_UP -> DpadEventType.Up
            else -> DpadEventType.Unknown
        }
        val dpadDirection = mapKeyCodeToDirection(event.keyCode)
        val dpadEvent = DpadEvent(
            type,
            dpadDirection
        )
        return dpadEvent
    }

    /**
     * Adds a key event handler to this [Modifier] that passes D-pad events to [onDpadEvent]; its
     * Boolean answer tells whether the event was consumed.
     */
    @JvmStatic
    fun Modifier.onDpadEvent(onDpadEvent: (Any?) -> Any?): Modifier =
        onPreviewKeyEvent { onDpadEvent(toDpadKeyEvent(it.nativeKeyEvent)) as Boolean }
}
