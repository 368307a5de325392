package app.browser

import app.remote.CursorScrollEvent
import com.garralia.remote.events.RemoteEvent
import kotlin.jvm.internal.Ref

/**
 * The phone's scroll gestures as page scrolls (moved out of the merged
 * app.ui.content.BrowserTaskLambda, kind 13, which hands it on). A CursorScrollEvent's deltas
 * build up until either axis passes 1; then [onScroll] gets the whole parts and only the
 * fractions are kept. Other events are left alone.
 */
class RemoteScrollAccumulator(
    private val listCursorXOffset: Ref.FloatRef,
    private val listCursorYOffset: Ref.FloatRef,
    private val onScroll: (Any?, Any?) -> Any?,
) {
    fun accept(event: RemoteEvent) {
        if (event is CursorScrollEvent) {
            listCursorYOffset.element += event.dy
            listCursorXOffset.element += event.dx
            // For example, 0.6 and then 0.6 on x gives 1.2, so 1 is sent and 0.2 is kept.
            // Arguments go as y, then negated x.
            if (Math.abs(listCursorXOffset.element) > 1.0f || Math.abs(listCursorYOffset.element) > 1.0f) {
                onScroll.invoke(listCursorYOffset.element.toInt(), -listCursorXOffset.element.toInt())
                // Keep only the fractional remainder for the next event.
                listCursorXOffset.element -= listCursorXOffset.element.toInt()
                // toInt truncates toward zero, so -1.5 sends -1 and keeps -0.5. An axis under 1
                // sends 0 and keeps its full value.
                listCursorYOffset.element -= listCursorYOffset.element.toInt()
            }
        }
    }
}
