// Stand-in for androidx.compose.ui.graphics under R8's package c2: Color as a packed long (c2.u_2,
// boxed with field a), its factories (c2.k0_2), SolidColor (c2.q0_2), Shape (c2.o0_2), Shadow (c2.n0_2) ...
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package c2

import androidx.compose.ui.graphics.Color

/** Color: the boxed value a, and the Color.Companion constants as packed longs. */
class u_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is u_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "Color(${java.lang.Long.toHexString(a)})"

    companion object {
        @JvmField val b: Long = Color.Black.value
        @JvmField val c: Long = Color.Blue.value
        @JvmField val d: Long = Color.Unspecified.value
        @JvmField val e: Long = Color.Gray.value
        @JvmField val f: Long = Color.White.value
        @JvmField val g: Long = Color.Red.value
        @JvmField val k: Long = Color.Transparent.value
        @JvmField val l: Long = Color.Unspecified.value

        /** copy(alpha) */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color).copy(alpha = alpha).value

        /** equals */
        @JvmStatic fun c(a: Long, b: Long): Boolean = a == b

        /** toString */
        @JvmStatic fun i(color: Long): String = Color(color).toString()
    }
}

/** ColorKt: d(argb) the color of a packed ARGB long, a the default, C(color) its ARGB int. */
object k0_2 {
    @JvmField val a: Any = RectangleShape
    @JvmStatic fun d(argb: Long): Long = Color(argb).value
    @JvmStatic fun c(rgb: Int): Long = Color(rgb.toLong() or 0xFF000000L).value
    @JvmStatic fun C(color: Long): Int = Color(color).toArgb()
    @JvmStatic fun t(color: Long): Int = Color(color).toArgb()
    @JvmStatic fun q(): Long = Color.Black.value
    @JvmStatic fun o(): Long = Color.White.value
}

/** Shape */
interface o0_2 : androidx.compose.ui.graphics.Shape

object RectangleShape : o0_2

/** SolidColor */
class q0_2(@JvmField val a: Long) : androidx.compose.ui.graphics.Brush()

/** BlendModeColorFilter / ColorFilter (tint, mode) */
class o_2(val color: Long, val mode: Int)

/** Shadow(color, offset as packed floats, blurRadius) */
class n0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float)
