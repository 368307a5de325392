// Stand-in part of the Compose text field uo.r_2.b: typed keys. The field's node holds its focus
// requester, so keys reach it once that requester was asked for focus; a typed character is added to
// the text (through onValueChange), Del drops the last one, Enter runs the keyboard actions' first
// action (onDone, the action a single-line field's default IME action runs).
package uo

import android.view.KeyEvent
import androidx.compose.ui.KeyElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import androidx.compose.ui.focus.FocusRequester

@Suppress("UNCHECKED_CAST")
fun typedTextModifier(modifier: Any?, args: Array<out Any?>): Any? {
    val focus = args.firstOrNull { it is FocusRequester } ?: return modifier
    val onValueChange = args[2] as? (Any?) -> Any? ?: return modifier
    val text = StringBuilder(args[1]?.toString().orEmpty())
    val keys = KeyElement(false) { e ->
        val key = (e as m2.b_2).a
        when {
            key.action != KeyEvent.ACTION_DOWN -> false
            key.keyCode == KeyEvent.KEYCODE_ENTER -> {
                val onDone = (args[6] as? app.callbacks.n0_2)?.a
                onDone?.invoke(null); onDone != null
            }
            key.keyCode == KeyEvent.KEYCODE_DEL -> {
                if (text.isNotEmpty()) text.setLength(text.length - 1)
                onValueChange(text.toString()); true
            }
            key.unicodeChar != 0 -> {
                text.appendCodePoint(key.unicodeChar)
                onValueChange(text.toString()); true
            }
            else -> false
        }
    }
    return ((modifier as? Modifier) ?: Modifier).then(ValueElement("focusRequester", focus)).then(keys)
}
