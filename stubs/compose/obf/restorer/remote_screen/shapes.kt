// Stand-in for RoundedCornerShape(dp) under the restorer's name shapes.RoundedShapes.
@file:Suppress("unused")
package shapes

object RoundedShapes {
    @JvmStatic fun rounded(radius: Int): Any = androidx.compose.foundation.shape.RoundedCornerShape(radius.toFloat())
}
