// Stand-in for androidx.compose.ui.Alignment: named markers, since nothing is placed.
package androidx.compose.ui

interface Alignment {
    /** Where an item of [size] goes in [space]. */
    fun align(size: androidx.compose.ui.unit.IntSize, space: androidx.compose.ui.unit.IntSize, layoutDirection: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.IntOffset

    interface Horizontal
    interface Vertical

    companion object {
        val TopStart: Alignment = v1.c_2.T0
        val TopCenter: Alignment = v1.c_2.T1
        val TopEnd: Alignment = v1.c_2.z
        val CenterStart: Alignment = v1.c_2.T2
        val Center: Alignment = v1.c_2.f
        val CenterEnd: Alignment = v1.c_2.T3
        val BottomStart: Alignment = v1.c_2.T4
        val BottomCenter: Alignment = v1.c_2.P
        val BottomEnd: Alignment = v1.c_2.R
        val Top: Vertical = v1.c_2.T5
        val CenterVertically: Vertical = v1.c_2.T
        val Bottom: Vertical = v1.c_2.S
        val Start: Horizontal = v1.c_2.V
        val CenterHorizontally: Horizontal = v1.c_2.W
        val End: Horizontal = v1.c_2.X
    }
}

/** An alignment by its name and its biases (-1 start or top, 0 center, 1 end or bottom). */
class NamedAlignment(val name: String, val horizontalBias: Float = 0f, val verticalBias: Float = 0f) :
    Alignment, Alignment.Horizontal, Alignment.Vertical, v1.h_2 {
    override fun align(
        size: androidx.compose.ui.unit.IntSize,
        space: androidx.compose.ui.unit.IntSize,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    ): androidx.compose.ui.unit.IntOffset {
        val cx = (space.width - size.width) / 2f
        val cy = (space.height - size.height) / 2f
        val bias = if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) horizontalBias else -horizontalBias
        return androidx.compose.ui.unit.IntOffset(Math.round(cx * (1 + bias)), Math.round(cy * (1 + verticalBias)))
    }

    override fun toString() = name
}
