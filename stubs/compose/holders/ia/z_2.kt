// R8-merged static holder ia.z_2: its Compose members, the icons m(), n(), r(); a is an icon
// button (a clickable node). (Its B and e are the app's focus highlight, app.ui.focus.)
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package ia

import androidx.compose.runtime.Ui

class z_2 private constructor() {
    companion object {
        @JvmStatic fun m(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun n(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun r(): i2.f_2 = i2.f_2("Icon")

        /** a(modifier, selected, onClick, composer, changed): an icon button */
        @JvmStatic fun a(vararg args: Any?) {
            val c = Ui.composerOf(args)
            Ui.node(c, 1709, args.firstOrNull { it is androidx.compose.ui.Modifier }, args.getOrNull(2), null, null)
        }
    }
}
