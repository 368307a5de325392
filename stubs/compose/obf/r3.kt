// Stand-in for androidx.compose.ui.unit under R8's package r3: the boxed Dp f_2 (field f), Density
// c_2 (a() density, b0(dp) toPx, T(dp) roundToPx, N(px) toDp), LayoutDirection n_2, the boxed
// IntOffset k_2 and IntSize m_2 (field a), IntRect l, and the Dp helpers.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package r3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Dp, boxed: f is its value; a(x, y) equals, b(x) toString. */
class f_2(@JvmField val f: Float) : Comparable<f_2> {
    override fun compareTo(other: f_2) = f.compareTo(other.f)
    override fun equals(other: Any?) = other is f_2 && a(f, other.f)
    override fun hashCode() = f.hashCode()
    override fun toString() = b(f)

    companion object {
        @JvmStatic fun a(x: Float, y: Float): Boolean = x.compareTo(y) == 0
        @JvmStatic fun b(x: Float): String = Dp(x).toString()
    }
}

/** Density */
interface c_2 : androidx.compose.ui.unit.Density {
    fun a(): Float = density
    fun b0(dp: Float): Float = dp * density
    fun T(dp: Float): Int = Math.round(dp * density)
    fun N(px: Int): Float = px / density
}

/** The density of a display: its scale and font scale. */
class DensityImpl(override val density: Float, override val fontScale: Float) : c_2

typealias n_2 = androidx.compose.ui.unit.LayoutDirection

/** IntOffset, boxed: a is its packed value. */
class k_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is k_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = IntOffset(a).toString()

    companion object {
        @JvmStatic fun b(x: Long, y: Long): Boolean = x == y
    }
}

/** IntSize, boxed: a is its packed value. */
class m_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is m_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = IntSize(a).toString()

    companion object {
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
    }
}

/** IntRect */
class l(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    fun b(): Int = d - b
    override fun equals(other: Any?) = other is l && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = ((a * 31 + b) * 31 + c) * 31 + d
}

/** InlineClassHelper: a(message) throws the precondition failure. */
object j_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
