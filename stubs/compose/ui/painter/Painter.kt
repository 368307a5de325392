// Stand-in for androidx.compose.ui.graphics.painter.Painter and painterResource: a painter keeps
// the drawable resource it stands for.
package androidx.compose.ui.graphics.painter

abstract class Painter

open class ResourcePainter(val id: Int) : Painter()
