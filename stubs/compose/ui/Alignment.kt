// Stand-in for androidx.compose.ui.Alignment: named markers, since nothing is placed.
package androidx.compose.ui

interface Alignment {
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

class NamedAlignment(val name: String) : Alignment, Alignment.Horizontal, Alignment.Vertical {
    override fun toString() = name
}
