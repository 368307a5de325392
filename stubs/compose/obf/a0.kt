// Stand-in for R8's merged static holder a0.p_2, whose members here are outlines of Compose and
// string code: w(focusState, state) stores isFocused in a state; k(...) builds an icon from its
// path; l(x, y) starts a path at (x, y); o, p, y join strings.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package a0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class p_2 private constructor() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun w(focusState: FocusState, state: MutableState<*>?) {
            (state as MutableState<Any?>).value = focusState.isFocused
        }

        /** addPath(nodes, fillType, fill) on the builder, then build */
        @JvmStatic fun k(nodes: Any?, fillType: Any?, builder: i2.e_2, nodes2: Any?, fill: Any?): i2.f_2 {
            i2.e_2.a(builder, nodes, fill)
            return builder.b()
        }

        /** a path builder moved to (x, y) */
        @JvmStatic fun l(x: Float, y: Float): i2.g_2 = i2.g_2().also { it.moveTo(x, y) }

        @JvmStatic fun o(a: String, b: Any?): String = a + b
        @JvmStatic fun p(a: String, b: Any?, c: String): String = a + b + c

        /** appends the color, then the text */
        @JvmStatic fun y(sb: StringBuilder, text: String, color: Long) {
            sb.append(c2.u_2.i(color))
            sb.append(text)
        }
    }
}
