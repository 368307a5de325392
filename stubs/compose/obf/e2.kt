// Stand-in for androidx.compose.ui.graphics.drawscope under R8's package e2: d_2 DrawScope, e_2
// DrawStyle, g_2.a Fill, h_2 Stroke(width, miter, cap, join, mask).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package e2

import androidx.compose.ui.graphics.drawscope.DrawStyle

interface d_2 : androidx.compose.ui.graphics.drawscope.DrawScope

open class e_2 : DrawStyle()

object g_2 {
    @JvmField val a: e_2 = e_2()
}

class h_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int, @JvmField val d: Int, mask: Int) : e_2()
