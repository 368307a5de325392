// Stand-in for ui.graphics.vector's ImageVector.Builder, PathBuilder and the default fill type under
// the names the restorer gave them in package vector: they forward to i2's.
@file:Suppress("unused", "UNUSED_PARAMETER")
package vector

class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, mask: Int,
) {
    private val builder = i2.e_2(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask)

    fun build(): i2.f_2 = builder.b()

    companion object {
        @JvmStatic fun addPath(builder: VectorBuilder, pathNodes: Any?, fill: Any?) = i2.e_2.a(builder.builder, pathNodes, fill)
    }
}

class PathBuilder : androidx.compose.ui.graphics.vector.PathBuilder()

object VectorDefaults {
    @JvmField val fillType: Int = i2.i0_2.a
}
