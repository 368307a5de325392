// Stand-in for androidx.compose.ui.input.pointer: the pointer input scope, events and handlers, and
// the pointerInput modifier. A TV host sends no touch events, so the handlers kept in the modifier
// chain are never started by the stand-in.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import v1.p_2

enum class PointerEventPass { Initial, Main, Final }

@JvmInline
value class PointerEventType(val value: Int) {
    /** R8's name of value (o2.p_2.a) */
    val a: Int get() = value

    companion object {
        val Unknown = PointerEventType(0)
        val Press = PointerEventType(1)
        val Release = PointerEventType(2)
        val Move = PointerEventType(3)
        val Enter = PointerEventType(4)
        val Exit = PointerEventType(5)
        val Scroll = PointerEventType(6)
    }
}

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousPosition: Offset = position,
    val previousPressed: Boolean = pressed,
) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}

class PointerEvent(val changes: List<PointerInputChange>, val type: PointerEventType = PointerEventType.Unknown)

interface AwaitPointerEventScope : Density {
    val size: IntSize
    val currentEvent: PointerEvent
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

interface PointerInputScope : Density {
    val size: IntSize
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

/** pointerInput's element: its keys and the handler a touch host would run. */
class SuspendPointerInputElement(
    val key1: Any? = null,
    val key2: Any? = null,
    val keys: Array<out Any?>? = null,
    val pointerInputEventHandler: PointerInputEventHandler,
) : ModifierElement("pointerInput"), Modifier.Element {
    /** the constructor with the default-argument mask of the lowered code */
    constructor(key1: Any?, key2: Any?, keys: Array<out Any?>?, handler: PointerInputEventHandler, mask: Int) :
        this(key1, key2, keys, handler)

    override fun equals(other: Any?) = other is SuspendPointerInputElement && other.key1 == key1 &&
        other.key2 == key2 && (other.keys?.toList() == keys?.toList()) && other.pointerInputEventHandler === pointerInputEventHandler

    override fun hashCode() = (key1?.hashCode() ?: 0) * 31 + (key2?.hashCode() ?: 0)
}

private fun handlerOf(block: suspend PointerInputScope.() -> Unit) = PointerInputEventHandler { block() }

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): p_2 =
    v1.a_2.wrap(then(SuspendPointerInputElement(key1, null, null, handlerOf(block))))

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): p_2 =
    v1.a_2.wrap(then(SuspendPointerInputElement(key1, key2, null, handlerOf(block))))

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): p_2 =
    v1.a_2.wrap(then(SuspendPointerInputElement(null, null, keys, handlerOf(block))))
