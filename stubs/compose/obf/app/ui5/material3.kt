// Stand-in for material3 under the R8 names its callers import from app.ui5: j3_2 is Shapes (b small),
// k3_2.a LocalShapes, s0_2.b Icon (records its content description), u5_2.a Text (records its text).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Ui
import androidx.compose.runtime.staticCompositionLocalOf

/** Shapes */
open class j3_2 : androidx.compose.material3.Shapes()

/** ShapesKt: a is LocalShapes */
class k3_2 private constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<j3_2> = staticCompositionLocalOf { j3_2() }
    }
}

/** IconKt: b(imageVector, contentDescription, modifier, tint, composer, changed, defaults) */
class s0_2 private constructor() {
    companion object {
        @JvmStatic fun b(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    }
}

/** TextKt: a(text, modifier, color, fontSize, fontWeight ..., style, composer, changed ...) */
class u5_2 private constructor() {
    companion object {
        @JvmStatic fun a(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    }
}
