// Stand-in for material3's Checkbox under the name the restorer gave its R8 class in package material:
// CheckboxComposable.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed,
// defaults) is a clickable node whose click reports the flipped value.
@file:Suppress("UNCHECKED_CAST")
package material

import androidx.compose.runtime.Ui

object CheckboxComposable {
    @JvmStatic fun checkbox(vararg args: Any?) {
        val checked = args[0] as Boolean
        val onCheckedChange = args[1] as ((Any?) -> Any?)?
        Ui.node(Ui.composerOf(args), 25, args[2], onCheckedChange?.let { f -> { f(!checked) } }, null, null)
    }
}
