/*
 * A Shape whose outline is the same triangle that BlurredTriangleDraw paints: top-right, top-left
 * and bottom-right corners over the given size.
 */
package app.compose4

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object TriangleShape : Shape {
    /**
     * Size is in pixels. Layout direction and density are ignored, so the triangle is not mirrored
     * for right-to-left layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val p = Path().apply {
            moveTo(size.width, 0f)
            lineTo(0f, 0f)
            lineTo(size.width, size.height)
            close()
        }
        return Outline.Generic(p)
    }
}
