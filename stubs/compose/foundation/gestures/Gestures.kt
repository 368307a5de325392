// Stand-in for androidx.compose.foundation.gestures: the tap and drag detectors read the pointer
// events of their scope and call back; Orientation and the scrollable state are plain values.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

enum class Orientation { Vertical, Horizontal }

/** awaitFirstDown: waits for a change that goes down. */
suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent()
        val down = event.changes.firstOrNull { it.pressed && !it.previousPressed && (!requireUnconsumed || !it.isConsumed) }
        if (down != null) return down
    }
}

/** waitForUpOrCancellation: the change that goes up, or null when another consumed it. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent()
        if (event.changes.all { !it.pressed }) return event.changes.firstOrNull()?.takeUnless { it.isConsumed }
        if (event.changes.any { it.isConsumed }) return null
    }
}

/** awaitEachGesture: runs block for each gesture, one after the other. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (true) awaitPointerEventScope { block() }
}

/** detectTapGestures: a down then an up is a tap; onPress is told of the down. */
suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend Any.(Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        onPress(this, down.position)
        val up = waitForUpOrCancellation()
        if (up != null) {
            up.consume()
            if (up.uptimeMillis - down.uptimeMillis >= 500 && onLongPress != null) onLongPress(down.position)
            else onTap?.invoke(up.position)
        }
    }
}

/** The state of a draggable: dispatchRawDelta hands the delta to onDelta. */
interface DraggableState {
    fun dispatchRawDelta(delta: Float)
}

fun DraggableState(onDelta: (Float) -> Unit): DraggableState = object : DraggableState {
    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}

fun rememberDraggableState(onDelta: (Float) -> Unit): DraggableState {
    val current = androidx.compose.runtime.rememberUpdatedState(onDelta)
    return androidx.compose.runtime.remember { DraggableState { current.value(it) } }
}

/** The draggable element: the state and callbacks a touch host would drive. */
class DraggableElement(
    val state: DraggableState,
    val orientation: Orientation,
    val enabled: Boolean,
    val interactionSource: Any?,
    val startDragImmediately: Boolean,
    val onDragStarted: Any?,
    val onDragStopped: Any?,
    val reverseDirection: Boolean,
) : androidx.compose.ui.ModifierElement("draggable")

fun androidx.compose.ui.Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    interactionSource: Any? = null,
    startDragImmediately: Boolean = false,
    onDragStarted: Any? = null,
    onDragStopped: Any? = null,
    reverseDirection: Boolean = false,
): v1.p_2 = v1.a_2.wrap(then(DraggableElement(state, orientation, enabled, interactionSource, startDragImmediately, onDragStarted, onDragStopped, reverseDirection)))

/** The state of a scrollable: dispatchRawDelta hands the delta to consumeScrollDelta. */
interface ScrollableState {
    fun dispatchRawDelta(delta: Float): Float
}

fun ScrollableState(consumeScrollDelta: (Float) -> Float): ScrollableState = object : ScrollableState {
    override fun dispatchRawDelta(delta: Float) = consumeScrollDelta(delta)
}

fun rememberScrollableState(consumeScrollDelta: (Float) -> Float): ScrollableState {
    val current = androidx.compose.runtime.rememberUpdatedState(consumeScrollDelta)
    return androidx.compose.runtime.remember { ScrollableState { current.value(it) } }
}

object ScrollableDefaults {
    fun flingBehavior(): Any? = null
}

fun androidx.compose.ui.Modifier.scrollable(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    flingBehavior: Any? = null,
    interactionSource: Any? = null,
): v1.p_2 = v1.a_2.wrap(then(androidx.compose.ui.ValueElement("scrollable", state)))
