// Stand-in for androidx.compose.ui.graphics.vector (ImageVector and its builders) and painters: an
// icon keeps its name, a painter its resource; paths are taken and dropped, since nothing is drawn.
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String) {
    override fun toString() = "ImageVector($name)"

    class Builder(
        val name: String = "",
        val defaultWidth: Any? = null,
        val defaultHeight: Any? = null,
        val viewportWidth: Float = 24f,
        val viewportHeight: Float = 24f,
        val tintColor: Any? = null,
        val tintBlendMode: Any? = null,
        val autoMirror: Boolean = false,
    ) {
        /** The paths added, as their node lists; kept, not drawn. */
        val paths = ArrayList<Any?>()

        fun addPath(pathData: List<Any?>, vararg style: Any?): Builder {
            paths.add(pathData)
            return this
        }

        fun build(): i2.f_2 = i2.f_2(name)
    }
}

/** path(fill ...) { moveTo(...) ... }: adds the path the block builds. */
inline fun ImageVector.Builder.path(
    name: String = "",
    fill: Any? = null,
    fillAlpha: Float = 1f,
    stroke: Any? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: Any? = null,
    strokeLineJoin: Any? = null,
    strokeLineMiter: Float = 4f,
    pathFillType: Any? = null,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = addPath(PathBuilder().apply(pathBuilder).nodes, fill)

/** PathBuilder: the path commands, kept as nodes (the command and its values); nothing is drawn. */
open class PathBuilder {
    @JvmField val a: MutableList<Any?> = ArrayList()
    val nodes: List<Any?> get() = a

    private fun add(command: String, vararg v: Float): PathBuilder {
        a.add(command to v.toList())
        return this
    }

    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun moveToRelative(dx: Float, dy: Float) = add("m", dx, dy)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun lineToRelative(dx: Float, dy: Float) = add("l", dx, dy)
    fun horizontalLineTo(x: Float) = add("H", x)
    fun horizontalLineToRelative(dx: Float) = add("h", dx)
    fun verticalLineTo(y: Float) = add("V", y)
    fun verticalLineToRelative(dy: Float) = add("v", dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("S", x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("s", dx1, dy1, dx2, dy2)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("Q", x1, y1, x2, y2)
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("q", dx1, dy1, dx2, dy2)
    fun arcTo(rx: Float, ry: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float) =
        add("A", rx, ry, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, x1, y1)
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) =
        add("a", a, b, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, dx1, dy1)
    fun close() = add("Z")
}
