// Hand-ons under the restorer's package graphics: RectConversions is Compose's Rect.toAndroidRectF,
// LayerScope is GraphicsLayerScope.
package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect

object RectConversions {
    fun toRectF(rect: Rect): RectF = RectF(rect.left, rect.top, rect.right, rect.bottom)
}

/** GraphicsLayerScope under the restorer's name graphics.LayerScope. */
interface LayerScope : androidx.compose.ui.graphics.GraphicsLayerScope
