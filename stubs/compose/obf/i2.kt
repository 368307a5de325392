// Stand-in for androidx.compose.ui.graphics.vector under R8's package i2: ImageVector (f_2), its
// Builder (e_2), PathBuilder (g_2), path nodes and the default fill type. Icons keep their name.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package i2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/** ImageVector */
class f_2(name: String) : ImageVector(name)

/** ImageVector.Builder: b() builds; a(builder, pathNodes, fill) adds a path. */
class e_2(
    val name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int,
) {
    fun b(): f_2 = f_2(name)

    companion object {
        @JvmStatic fun a(builder: e_2, pathNodes: Any?, fill: Any?) {}
    }
}

/** PathBuilder: every path command, under its R8 name; a holds the nodes. */
class g_2 : PathBuilder() {
    fun b(vararg v: Float): g_2 = this
    fun c(vararg v: Float): g_2 = this
    fun d(vararg v: Float): g_2 = this
    fun e(vararg v: Float): g_2 = this
    fun f(vararg v: Float): g_2 = this
    fun g(vararg v: Float): g_2 = this
    fun h(vararg v: Float): g_2 = this
    fun i(vararg v: Float): g_2 = this
    fun j(vararg v: Float): g_2 = this
    fun k(vararg v: Float): g_2 = this
    fun l(vararg v: Float): g_2 = this
    fun m(vararg v: Float): g_2 = this
    fun n(vararg v: Float): g_2 = this
    fun o(vararg v: Float): g_2 = this
}

/** Path nodes (RelativeLineTo, MoveTo ...): values only. */
open class PathNode(vararg val v: Float)
class u_2(vararg v: Float) : PathNode(*v)
class o_2(vararg v: Float) : PathNode(*v)
class a0_2(vararg v: Float) : PathNode(*v)
class k_2 private constructor() : PathNode() {
    companion object {
        /** Close */
        @JvmField val c: PathNode = PathNode()
    }
}

/** VectorKt: a is the default fill type. */
class i0_2 private constructor() {
    companion object {
        @JvmField val a: Int = 0
    }
}
