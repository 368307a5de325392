// Stand-in for coil3.compose under R8's package wa: AsyncImageKt (j_2).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package wa

import androidx.compose.runtime.Ui

class j_2 private constructor() {
    companion object {
        /** AsyncImage(model, contentDescription, modifier, onState, contentScale, composer, changed, defaults) */
        @JvmStatic fun a(vararg args: Any?) = coil3.compose.image(Ui.composerOf(args), args[2], args[1])
    }
}
