// Stand-in for androidx.compose.ui.graphics.painter.Painter under R8's name h2.b_2.
@file:Suppress("ClassName")
package h2

open class b_2(id: Int) : androidx.compose.ui.graphics.painter.ResourcePainter(id)
