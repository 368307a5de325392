package app.gesture

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * One finger on a view, as the phone's drag moves it (written from its caller, the remote cursor's
 * drag handling): [press] puts it down, the caller's moves carry on the same gesture ([downTime],
 * [properties], [coords]), [release] lifts it. Events come from the touchscreen, as a finger's do.
 */
class TouchDragHelper {
    var isPressed = false
    var downTime = 0L
    val properties = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
    val coords = MotionEvent.PointerCoords().apply { pressure = 1.0f; size = 1.0f }

    fun press(view: View, x: Float, y: Float) {
        downTime = SystemClock.uptimeMillis()
        isPressed = true
        send(view, MotionEvent.ACTION_DOWN, x, y)
    }

    fun release(view: View, x: Float, y: Float) {
        isPressed = false
        send(view, MotionEvent.ACTION_UP, x, y)
    }

    private fun send(view: View, action: Int, x: Float, y: Float) {
        coords.x = x
        coords.y = y
        val event = MotionEvent.obtain(
            downTime, SystemClock.uptimeMillis(), action, 1, arrayOf(properties), arrayOf(coords),
            0, 0, 1.0f, 1.0f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0,
        )
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
