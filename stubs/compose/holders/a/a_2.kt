// R8-merged static holder a.a_2: its Compose members (border n, icons B/x, icon cache N).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package a

import androidx.compose.ui.Modifier

open class a_2 {
    companion object {
        @JvmField var N: i2.f_2? = null
        @JvmStatic fun B(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun x(): i2.f_2 = i2.f_2("Icon")

        /** border(modifier, width, color, shape) */
        @JvmStatic fun n(modifier: Modifier?, vararg v: Any?): v1.p_2 = v1.a_2.wrap(modifier ?: Modifier)
    }
}
