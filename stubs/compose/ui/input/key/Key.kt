// Stand-in for androidx.compose.ui.input.key: a key event over the android.view.KeyEvent it wraps
// (under R8's name m2.b_2, field a), its key and type, and the onKeyEvent / onPreviewKeyEvent
// modifiers, which keep their handler in the modifier chain.
package androidx.compose.ui.input.key

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.ui.KeyElement
import androidx.compose.ui.Modifier
import v1.p_2

typealias KeyEvent = m2.b_2

val KeyEvent.nativeKeyEvent: NativeKeyEvent get() = a

/** A key by its Android key code. */
@JvmInline
value class Key(val keyCode: Long) {
    val nativeKeyCode: Int get() = keyCode.toInt()

    companion object {
        val Unknown = Key(NativeKeyEvent.KEYCODE_UNKNOWN.toLong())
        val Back = Key(NativeKeyEvent.KEYCODE_BACK.toLong())
        val DirectionUp = Key(NativeKeyEvent.KEYCODE_DPAD_UP.toLong())
        val DirectionDown = Key(NativeKeyEvent.KEYCODE_DPAD_DOWN.toLong())
        val DirectionLeft = Key(NativeKeyEvent.KEYCODE_DPAD_LEFT.toLong())
        val DirectionRight = Key(NativeKeyEvent.KEYCODE_DPAD_RIGHT.toLong())
        val DirectionCenter = Key(NativeKeyEvent.KEYCODE_DPAD_CENTER.toLong())
        val Enter = Key(NativeKeyEvent.KEYCODE_ENTER.toLong())
        val NumPadEnter = Key(NativeKeyEvent.KEYCODE_NUMPAD_ENTER.toLong())
        val Escape = Key(NativeKeyEvent.KEYCODE_ESCAPE.toLong())
        val Tab = Key(NativeKeyEvent.KEYCODE_TAB.toLong())
        val Menu = Key(NativeKeyEvent.KEYCODE_MENU.toLong())
        val Spacebar = Key(NativeKeyEvent.KEYCODE_SPACE.toLong())
        val Backspace = Key(NativeKeyEvent.KEYCODE_DEL.toLong())
        val MediaPlayPause = Key(NativeKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE.toLong())
        val MediaFastForward = Key(NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD.toLong())
        val MediaRewind = Key(NativeKeyEvent.KEYCODE_MEDIA_REWIND.toLong())
        val Left = DirectionLeft
        val Right = DirectionRight
    }
}

fun Key(nativeKeyCode: Int): Key = Key(nativeKeyCode.toLong())

@JvmInline
value class KeyEventType(val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)
        val KeyUp = KeyEventType(1)
        val KeyDown = KeyEventType(2)
    }
}

val KeyEvent.key: Key get() = Key(a.keyCode)

val KeyEvent.type: KeyEventType
    get() = when (a.action) {
        NativeKeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        NativeKeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

val KeyEvent.isShiftPressed: Boolean get() = a.isShiftPressed
val KeyEvent.isCtrlPressed: Boolean get() = a.isCtrlPressed
val KeyEvent.utf16CodePoint: Int get() = a.unicodeChar

@Suppress("UNCHECKED_CAST")
private fun keyHandler(f: Any?): (Any) -> Boolean = { e -> (f as Function1<Any?, Any?>).invoke(e) as Boolean }

fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): p_2 = v1.a_2.wrap(then(KeyElement(false, keyHandler(onKeyEvent))))

fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): p_2 =
    v1.a_2.wrap(then(KeyElement(true, keyHandler(onPreviewKeyEvent))))

/** KeyInputModifierKt under R8's name: a(modifier, handler) onKeyEvent, b(modifier, handler) onPreviewKeyEvent. */
class a_2 private constructor() {
    companion object {
        @JvmStatic fun a(modifier: Modifier?, onKeyEvent: Any?): p_2 =
            v1.a_2.wrap((modifier ?: Modifier).then(KeyElement(false, keyHandler(onKeyEvent))))

        @JvmStatic fun b(modifier: Modifier?, onPreviewKeyEvent: Any?): p_2 =
            v1.a_2.wrap((modifier ?: Modifier).then(KeyElement(true, keyHandler(onPreviewKeyEvent))))
    }
}
