/*
 * Tracks how long the key with code 23 is held and reports it through holdDuration, using the
 * shared pressed, onHold and downTime states. A type-2 event starts or continues the hold, and a
 * type-1 event ends it.
 */
package app.compose4

import i1.a1
import kotlin.jvm.internal.Ref

class EnterKeyHoldHandler(
    val pressed: a1<Boolean>,
    val onHold: a1<Long>,
    val downTime: a1<Long>,
    val flag: Ref.BooleanRef,
    val holdDuration: (Boolean, Long) -> Unit
) : (m2.b_2) -> Boolean {
    override fun invoke(p1: m2.b_2): Boolean {
        val keyEvent = p1.a
        // 23: DPAD center key
        if (keyEvent.keyCode == 23) {
            val type = m2.c_2.I(keyEvent)
            if (type == 2) {
                val downTimeActual = System.currentTimeMillis()
                // onHold is set only on the first type-2 event, before pressed becomes true, so it
                // keeps the start time. For example, a start at 1000 ms and a repeat at 1350 ms
                // give a downTime of 350.
                if (!pressed.value) {
                    onHold.value = downTimeActual
                }
                pressed.value = true
                downTime.value = downTimeActual - onHold.value
                // The first type-2 event gives a downTime of 0, so a single short press never
                // calls holdDuration or sets flag.
                if (downTime.value > 0) {
                    flag.element = true
                    holdDuration.invoke(true, downTime.value)
                }
            } else if (m2.c_2.I(keyEvent) == 1) {
                pressed.value = false
                if (downTime.value > 0) {
                    holdDuration.invoke(false, System.currentTimeMillis() - onHold.value)
                }
                downTime.value = 0L
            }
        }
        // The result is always false, so the event is never reported as consumed.
        return false
    }
}
