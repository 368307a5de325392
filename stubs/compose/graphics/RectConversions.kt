// Hand-on: graphics.RectConversions is the restorer's name for Compose's Rect.toAndroidRectF.
package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect

object RectConversions {
    fun toRectF(rect: Rect): RectF = RectF(rect.left, rect.top, rect.right, rect.bottom)
}
