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
        fun addPath(vararg args: Any?): Builder = this
        fun path(vararg args: Any?): Builder = this
        fun build(): ImageVector = i2.f_2(name)
    }
}

/** PathBuilder: moveTo, lineTo, curveTo ... under any name; the path itself is not kept. */
open class PathBuilder {
    @JvmField val a: MutableList<Any?> = ArrayList()
    fun moveTo(x: Float, y: Float): PathBuilder = this
    fun lineTo(x: Float, y: Float): PathBuilder = this
    fun close(): PathBuilder = this
}
