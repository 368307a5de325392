package app.browser.ui3

import android.view.MotionEvent
import android.view.View

/**
 * One-argument callback on a [View]; [which] selects between forwarding touch events and keeping
 * the screen on inside a DisposableEffect.
 */
class TouchForwarder private constructor(
    val which: Int,
    val view: View,
) : Function1<Any?, Any?> {

    constructor(view: View, which: Int) : this(which, view)

    override fun invoke(p1: Any?): Any? {
        return when (which) {
            0 -> {
                val event = p1 as MotionEvent
                view.dispatchTouchEvent(event)
                Unit
            }
            1 -> {
                val event = p1 as MotionEvent
                view.dispatchTouchEvent(event)
                // Only branch 1 recycles the event, so its caller must not touch the event
                // afterwards. Branches 0 and 3 and above dispatch without recycling.
                event.recycle()
                Unit
            }
            2 -> {
                // This is set when the effect starts.
                view.keepScreenOn = true
                // disposal result of the DisposableEffect
                e.c_2(19, view)
            }
            else -> {
                val event = p1 as MotionEvent
                view.dispatchTouchEvent(event)
                Unit
            }
        }
    }
}
