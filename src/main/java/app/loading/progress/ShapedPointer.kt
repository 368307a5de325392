/*
 * Describes a pointer look made of a background color, a shape, a border color and a border width,
 * with both offsets fixed at zero. It is compared, hashed and printed by value across all six of
 * these fields.
 */
package app.loading.progress

import app.data.p_2
import c2.o0_2
import c2.u_2
import app.common.PointerStyle

class ShapedPointer(
    val backgroundColor: Long,
    val shape: o0_2,
    val borderColor: Long,
    val borderWidth: Float
) : PointerStyle(6) {
    val offsetX: Float = 0f
    val offsetY: Float = 0f

    /**
     * Identity is equal at once; otherwise the other object must be a ShapedPointer and all six
     * fields must match pair by pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ShapedPointer) {
                if (r3.f_2.a(offsetX, other.offsetX) && r3.f_2.a(offsetY, other.offsetY) &&
                    u_2.c(backgroundColor, other.backgroundColor) && shape == other.shape &&
                    u_2.c(borderColor, other.borderColor) && r3.f_2.a(borderWidth, other.borderWidth)
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Fields are folded in order, with 31 as the multiplier: offsets, background, shape and border
     * color, and the border width bits are added last.
     */
    override fun hashCode(): Int {
        val offsetsHash = wk.j_2.c(offsetX.toBits() * 31, offsetY, 31)
        val backgroundHash = p_2.h(offsetsHash, 31, backgroundColor)
        val borderHash = p_2.h(wk.j_2.f(shape, backgroundHash, 31), 31, borderColor)
        return borderWidth.toBits() + borderHash
    }

    /**
     * Prints all six fields in declaration order, offsets first, with the colors and widths
     * rendered through their own helpers.
     */
    override fun toString(): String {
        val offsetXText = r3.f_2.b(offsetX)
        val offsetYText = r3.f_2.b(offsetY)
        val backgroundText = u_2.i(backgroundColor)
        val borderColorText = u_2.i(borderColor)
        val borderWidthText = r3.f_2.b(borderWidth)
        return p4.d_2.D(
            wk.j_2.k("ShapedPointer(offsetX=", offsetXText, ", offsetY=", offsetYText, ", backgroundColor=")
                .append(backgroundText)
                .append(", shape=").append(shape).append(", borderColor="),
            borderColorText, ", borderWidth=", borderWidthText, ")"
        )
    }
}
