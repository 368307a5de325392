// Stand-in for material3's outlined text field under the R8 names its callers import from app.ui5:
// o5_2.a is OutlinedTextField (records its value and runs its label, placeholder and leading icon
// slots; a click focuses it for typed keys), j5_2 is OutlinedTextFieldDefaults (c: the colors), d5_2 is TextFieldColors (a plain value,
// since nothing is drawn).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui5

import androidx.compose.runtime.Ui

/** TextFieldColors */
open class d5_2

/** OutlinedTextFieldDefaults: c(colors ..., composer, changed) */
class j5_2 private constructor() {
    companion object {
        @JvmStatic fun c(vararg args: Any?): d5_2 = d5_2()
    }
}

/**
 * OutlinedTextField: a(value, onValueChange, modifier, readOnly, textStyle, label, placeholder,
 * leadingIcon, trailingIcon, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
 * shape, colors, composer, changed)
 */
class o5_2 private constructor() {
    companion object {
        @JvmStatic fun a(vararg args: Any?) {
            val c = Ui.composerOf(args)
            c.startGroupInternal(args[1]!!.javaClass.name.hashCode(), null)
            // A click focuses the field (it keeps the focus requester its modifier may hold), which
            // then takes typed keys; Enter runs the keyboard actions' onDone.
            val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
            @Suppress("UNCHECKED_CAST")
            val keys = uo.typedKeys(args[2], focus, args[0]?.toString().orEmpty(), args[1] as (Any?) -> Any?, (args[10] as? app.callbacks.n0_2)?.a)
            Ui.node(c, 1715, keys, { focus.requestFocus() }, {
                for (slot in 5..8) Ui.content(c, args[slot], null)
                Ui.text(c, args[0])
            }, null)
            c.endGroupInternal()
        }
    }
}
