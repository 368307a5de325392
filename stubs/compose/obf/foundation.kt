// Stand-in for androidx.compose.foundation's BackgroundKt/BorderKt/ClickableKt facade under its R8
// name foundation.a_2: background and border pass the modifier on; clickable adds its handler.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package androidx.compose.foundation

import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import v1.p_2

class a_2 private constructor() {
    companion object {
        @JvmField val b: Any? = null

        /** background(modifier, color, shape) */
        @JvmStatic fun b(modifier: Modifier?, vararg v: Any?): p_2 = v1.a_2.wrap(modifier ?: Modifier)

        /** focusable / indication */
        @JvmStatic fun g(modifier: Modifier?, vararg v: Any?): p_2 = v1.a_2.wrap(modifier ?: Modifier)

        /** clickable(modifier, interactionSource?, onClick, mask) */
        @JvmStatic fun e(modifier: Modifier?, source: Any?, onClick: Any?, mask: Int): p_2 = clickable(modifier, onClick)

        @JvmStatic fun c(): Any? = null

        fun clickable(modifier: Modifier?, onClick: Any?): p_2 {
            val f = onClick as? Function0<*> ?: return v1.a_2.wrap(modifier ?: Modifier)
            return v1.a_2.wrap((modifier ?: Modifier).then(ClickElement({ f.invoke() })))
        }
    }
}
