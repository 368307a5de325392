/*
 * Builds an outline with rounded top corners and bottom corners that flare past the bounds by the
 * radius, traced clockwise from the top-left.
 */
package app.browser.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class NotchShape(val radius: Float) : Shape {
	override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
		// The radius is given in dp and converted to pixels. At 8 dp and density 2, rPx is 16 and
		// diameter is 32.
		val rPx = with(density) { radius.dp.toPx() }
		val diameter = rPx * 2
		val path = Path()
		path.moveTo(rPx, 0f)
		path.lineTo(size.width - rPx, 0f)
		path.arcTo(Rect(Offset(size.width - diameter, 0f), Size(diameter, diameter)), 270f, 90f, false)
		path.lineTo(size.width, size.height - rPx)
		// The bottom corners curve outward, away from the shape
		path.arcTo(Rect(Offset(size.width, size.height - diameter), Size(diameter, diameter)), 180f, -90f, false)
		path.lineTo(0f, size.height)
		// This arc's box spans x from -diameter to 0, so the bottom edge reaches x = -rPx,
		// mirroring the previous arc, which reaches width + rPx. Because forceMoveTo is false,
		// arcTo first draws a straight line from (0, height) to the arc start at (-rPx, height).
		path.arcTo(Rect(Offset(0f - diameter, size.height - diameter), Size(diameter, diameter)), 90f, -90f, false)
		path.lineTo(0f, rPx)
		path.arcTo(Rect(Offset(0f, 0f), Size(diameter, diameter)), 180f, 90f, false)
		path.close()
		return Outline.Generic(path)
	}
}
