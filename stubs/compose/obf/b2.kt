// Stand-in for androidx.compose.ui.geometry under R8's package b2: the boxed Offset b_2 (field a,
// the packed value; a copy, e minus, g times) and Rect c_2 (a left, b top, c right, d bottom).
@file:Suppress("ClassName", "unused")
package b2

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is b_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = Offset(a).toString()

    companion object {
        /** copy with x (mask 2) or y (mask 1) replaced by v */
        @JvmStatic fun a(v: Float, mask: Int, packed: Long): Long {
            val o = Offset(packed)
            return if (mask and 1 != 0) Offset(o.x, v).packedValue else Offset(v, o.y).packedValue
        }

        @JvmStatic fun e(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
        @JvmStatic fun g(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue
    }
}

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** contains(offset) */
    fun h(offset: Long): Boolean {
        val o = Offset(offset)
        return o.x >= a && o.x < c && o.y >= b && o.y < d
    }

    override fun equals(other: Any?) = other is c_2 && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()
}
