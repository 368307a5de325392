/*
 * Adapts a KeyEventHandler to a one-argument callback: invoke casts its argument to m2.b_2, takes
 * that value's a event and returns the result of handler.handle.
 */
package app.browser.ui3

import android.view.KeyEvent
import input.KeyEventHandler

/**
 * One-argument callback that unwraps the platform [KeyEvent] and returns the result of [handler].
 */
class KeyEventForwarder private constructor(
    val which: Int,
    val handler: KeyEventHandler,
) : Function1<Any?, Any?> {

    constructor(handler: KeyEventHandler, which: Int) : this(which, handler)

    /**
     * Every value of which takes the same path; an argument that is not an m2.b_2 throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (which) {
            0 -> {
                val keyEvent: KeyEvent = (p1 as m2.b_2).a
                handler.handle(keyEvent)
            }
            1 -> {
                val keyEvent: KeyEvent = (p1 as m2.b_2).a
                handler.handle(keyEvent)
            }
            else -> {
                val keyEvent: KeyEvent = (p1 as m2.b_2).a
                handler.handle(keyEvent)
            }
        }
    }
}
