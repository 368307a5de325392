// Stand-in part of the Compose text field uo.r_2.b: typed keys, and the field's remote sync. The field's node holds its focus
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
    return typedKeys(modifier, focus, args[1]?.toString().orEmpty(), onValueChange, (args[6] as? app.callbacks.n0_2)?.a)
}

/**
 * [modifier] with [focus] and the keys of a text field showing [value]: a typed character is added
 * (through [onValueChange]), Del drops the last one, Enter runs [onDone] if there is one.
 */
fun typedKeys(modifier: Any?, focus: Any, value: String, onValueChange: (Any?) -> Any?, onDone: ((Any?) -> Any?)?): Modifier {
    val text = StringBuilder(value)
    val keys = KeyElement(false) { e ->
        val key = (e as m2.b_2).a
        when {
            key.action != KeyEvent.ACTION_DOWN -> false
            key.keyCode == KeyEvent.KEYCODE_ENTER -> {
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

/**
 * The field's link with the phone's keyboard, the project's own part of the text field
 * (app.remote.sync's SearchTextField, in the package of the field's restart block): the phone's
 * text and keyboard actions reach the field while its requester holds the focus.
 */
@Suppress("UNCHECKED_CAST")
fun remoteSync(args: Array<out Any?>) {
    val focus = args.firstOrNull { it is FocusRequester } as FocusRequester? ?: return
    val onValueChange = args[2] as? (Any?) -> Any? ?: return
    val focused = androidx.compose.runtime.remember(focus) { FieldFocus(focus) }
    app.remote.sync.SearchTextField(args[1]?.toString().orEmpty(), { onValueChange(it) }, args[3] as? Int ?: 0, args[7] as String?, focused)
}

/** Whether a field has the focus: its requester is the one whose focus was last asked for. */
class FieldFocus(private val focus: FocusRequester) : androidx.compose.runtime.MutableState<Boolean>, i1.p2_2<Boolean> {
    override var value: Boolean
        get() = FocusRequester.requested === focus
        set(_) {}

    override fun component1() = value

    override fun component2(): (Boolean) -> Unit = {}
}
