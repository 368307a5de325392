// R8-merged static holder ia.z_2: its Compose members, the icons m(), n(), r(); B remembers an
// element's look for its state (a plain State of that state, since nothing is drawn), e applies
// such a look to a modifier (the modifier unchanged), a is an icon button (a clickable node).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package ia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Ui
import androidx.compose.runtime.mutableStateOf

class z_2 private constructor() {
    companion object {
        @JvmStatic fun m(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun n(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun r(): i2.f_2 = i2.f_2("Icon")

        /** B(state, interactionSource, composer, changed, defaults) */
        @JvmStatic fun B(vararg args: Any?): State<Any?> = mutableStateOf(args.getOrNull(0))

        /** e(modifier, look) */
        @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, look: Any?): v1.p_2 = v1.a_2.wrap(modifier)

        /** a(modifier, selected, onClick, composer, changed): an icon button */
        @JvmStatic fun a(vararg args: Any?) {
            val c = Ui.composerOf(args)
            Ui.node(c, 1709, args.firstOrNull { it is androidx.compose.ui.Modifier }, args.getOrNull(2), null, null)
        }
    }
}
