// Stand-in for androidx.compose.ui.graphics: Color as a packed ARGB long, Shape, Brush. Values only.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    val alpha: Float get() = ((value ushr 24) and 0xFF) / 255f
    val red: Float get() = ((value ushr 16) and 0xFF) / 255f
    val green: Float get() = ((value ushr 8) and 0xFF) / 255f
    val blue: Float get() = (value and 0xFF) / 255f

    fun toArgb(): Int = value.toInt()

    override fun toString() = "Color(#${java.lang.Long.toHexString(value and 0xFFFFFFFFL)})"

    companion object {
        val Black = Color(0xFF000000L)
        val DarkGray = Color(0xFF444444L)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val White = Color(0xFFFFFFFFL)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Cyan = Color(0xFF00FFFFL)
        val Magenta = Color(0xFFFF00FFL)
        val Transparent = Color(0x00000000L)
        val Unspecified = Color(0x10L shl 32)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255 + 0.5f).toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xFF) shl 24) or ((red.toLong() and 0xFF) shl 16) or ((green.toLong() and 0xFF) shl 8) or (blue.toLong() and 0xFF))

interface Shape

val RectangleShape: Shape get() = c2.RectangleShape

abstract class Brush {
    companion object {
        fun verticalGradient(vararg colors: Any?): Brush = object : Brush() {}
        fun horizontalGradient(vararg colors: Any?): Brush = object : Brush() {}
        fun verticalGradient(colors: List<Color>): Brush = object : Brush() {}
        fun horizontalGradient(colors: List<Color>): Brush = object : Brush() {}
    }
}

class SolidColor(val value: Color) : Brush()
