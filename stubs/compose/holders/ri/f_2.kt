// R8-merged static holder ri.f_2: its Compose members (icons X/a0/Y, icon cache R, f0 Offset.round).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package ri

class f_2 private constructor() {
    companion object {
        @JvmField var R: i2.f_2? = null
        @JvmStatic fun X(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun a0(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun Y(): i2.f_2 = i2.f_2("Icon")

        /** round: the packed IntOffset nearest the packed Offset */
        @JvmStatic fun f0(offset: Long): Long {
            val o = androidx.compose.ui.geometry.Offset(offset)
            return androidx.compose.ui.unit.IntOffset(Math.round(o.x), Math.round(o.y)).packedValue
        }
    }
}
