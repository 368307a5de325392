/*
 * Holds a glow color and a padding value, both fixed by the no-argument constructor. equals,
 * hashCode and toString are value-based, so any two instances compare equal and hash alike.
 */
package app.data

/**
 * Default configuration holder for overscroll glow effects.
 */
final class OverscrollConfiguration {
    val glowColor: Long
    val drawPadding: g0.a1

    constructor() {
        val color = c2.k0_2.d(4284900966L)
        val padding = androidx.compose.foundation.layout.a_2.a(3, 0.0f)
        this.glowColor = color
        this.drawPadding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null or any other class gives false.
        if (OverscrollConfiguration::class.java != other?.javaClass) {
            return false
        }
        other as OverscrollConfiguration
        // Colors are compared with c2.u_2.c rather than ==.
        if (!c2.u_2.c(this.glowColor, other.glowColor)) {
            return false
        }
        return this.drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        // The color's hash is multiplied by 31 and the padding's hash is added.
        return uo.z_2.a(this.glowColor) * 31 + this.drawPadding.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        a0.p_2.y(sb, ", drawPadding=", this.glowColor)
        sb.append(this.drawPadding)
        sb.append(')')
        return sb.toString()
    }
}
