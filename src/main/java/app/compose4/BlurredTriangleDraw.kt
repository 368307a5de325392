/*
 * Draws a blurred, semi-transparent right triangle over the draw area through the platform canvas,
 * using a Paint with a BlurMaskFilter. Its corners are top-right, top-left and bottom-right, so it
 * covers the upper-right half cut by the top-left to bottom-right diagonal.
 */
package app.compose4

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class BlurredTriangleDraw(private val alpha: Float, private val blurRadius: Dp, private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The given alpha replaces the colour's own alpha instead of multiplying it.
        val finalColor: Color = color.copy(alpha = alpha)
        val width = drawScope.size.width
        val height = drawScope.size.height
        // For a 100×50 area the corners are (100,0), (0,0) and (100,50).
        val path = Path().apply {
            moveTo(width, 0f)
            lineTo(0f, 0f)
            lineTo(width, height)
            close()
        }
        with(drawScope.drawContext.canvas.nativeCanvas) {
            val paint = Paint().apply {
                isAntiAlias = true
                this.color = finalColor.toArgb()
                // The radius is converted to pixels with the draw scope's density. A new Paint and
                // filter are built on every draw call.
                maskFilter = BlurMaskFilter(with(drawScope) { blurRadius.toPx() }, BlurMaskFilter.Blur.NORMAL)
            }
            drawPath(path, paint)
        }
    }
}
