/*
 * Pointer-input handler that, depending on mode, reports either the first press position or a
 * value derived from each later event to collector; every mode other than 0 loops and never
 * returns normally.
 */
package app.flow3

import core.testEvent
import events.awaitNextEvent
import geometry.Point
import gestures.awaitFirstDown
import pointer.EventType
import pointer.PointerPass
import pointer.PointerScope
import taps.waitForUpOrCancel

// mode 0 reports the first down position, mode 1 and 2 report every following event
class ValueCollector(
    val mode: Int,
    val collector: (Any?) -> Unit
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        when (mode) {
            0 -> {
                val down = awaitFirstDown(scope)
                down.consume()
                collector(Point(down.position))
                // Waits on the Main pass for the release or cancellation; a null result means
                // there is nothing to consume.
                val up = waitForUpOrCancel(scope, PointerPass.Main)
                up?.consume()
            }
            1 -> {
                while (true) {
                    val event = scope.awaitEvent(PointerPass.Initial)
                    collector(!testEvent(event))
                }
            }
            else -> {
                while (true) {
                    val event = awaitNextEvent(scope)
                    collector(EventType(event.type))
                }
            }
        }
    }
}
