// Stand-in for material3's outlined text field under the R8 names its callers import from app.ui5:
// o5_2.a is OutlinedTextField (records its value and runs its label, placeholder and leading icon
// slots), j5_2 is OutlinedTextFieldDefaults (c: the colors), d5_2 is TextFieldColors (a plain value,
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
            for (slot in 5..8) Ui.content(c, args[slot], null)
            Ui.text(c, args[0])
            c.endGroupInternal()
        }
    }
}
