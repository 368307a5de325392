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

/** A color from its [Color.value], as this stand-in keeps it. */
fun Color(value: ULong): Color = Color(value.toLong())

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255 + 0.5f).toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

/** Color(red, green, blue, alpha, colorSpace): the stand-in keeps sRGB values only. */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Color =
    Color(red, green, blue, alpha)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xFF) shl 24) or ((red.toLong() and 0xFF) shl 16) or ((green.toLong() and 0xFF) shl 8) or (blue.toLong() and 0xFF))

/** A shape: the outline it has at a size; a rectangle unless the shape says otherwise. */
interface Shape {
    fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        Outline.Rectangle(androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset.Zero, size))
}

/** The outline of a shape: a rectangle, a rounded rectangle or a path. */
sealed class Outline {
    class Rectangle(val rect: androidx.compose.ui.geometry.Rect) : Outline()
    class Rounded(val rect: androidx.compose.ui.geometry.Rect, val radius: Float) : Outline()
    class Generic(val path: Path) : Outline()
}

/** A path, kept as the android.graphics.Path it builds. */
class Path {
    val internalPath = android.graphics.Path()
    fun moveTo(x: Float, y: Float) = internalPath.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)
    fun relativeMoveTo(dx: Float, dy: Float) = internalPath.rMoveTo(dx, dy)
    fun relativeLineTo(dx: Float, dy: Float) = internalPath.rLineTo(dx, dy)
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) = internalPath.quadTo(x1, y1, x2, y2)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = internalPath.cubicTo(x1, y1, x2, y2, x3, y3)
    fun arcTo(rect: androidx.compose.ui.geometry.Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean) =
        internalPath.arcTo(android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom), startAngleDegrees, sweepAngleDegrees, forceMoveTo)
    fun close() = internalPath.close()
    fun reset() = internalPath.reset()
    val isEmpty: Boolean get() = internalPath.isEmpty
}

/** The canvas a draw scope draws on, over an android.graphics.Canvas. */
interface Canvas {
    val nativeCanvas: android.graphics.Canvas
}

val Canvas.nativeCanvas: android.graphics.Canvas get() = this.nativeCanvas

fun Color.toArgb(): Int = value.toInt()

/** ColorFilter: tint(color, blendMode) */
open class ColorFilter(val color: Color) {
    companion object {
        fun tint(color: Color, blendMode: Any? = null): ColorFilter = ColorFilter(color)
    }
}

/** ImageBitmap, over an android.graphics.Bitmap. */
class ImageBitmap(val bitmap: android.graphics.Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = bitmap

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
