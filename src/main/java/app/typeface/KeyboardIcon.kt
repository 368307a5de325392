package app.typeface

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The Filled.Keyboard icon. (Moved out of the companion of the R8-merged app.typeface.TypefaceCompatBase.) */
object KeyboardIcon {
    @JvmField
    var keyboard: ImageVector? = null

    @JvmStatic
    fun keyboardIcon(): ImageVector {
        val cachedImage = keyboard
        if (cachedImage != null) return cachedImage

        val image = ImageVector.Builder(
            name = "Filled.Keyboard",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(fill = SolidColor(Color.Black)) {
            moveTo(20f, 5f)
            lineTo(4f, 5f)
            curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
            lineTo(2f, 17f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(16f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(22f, 7f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            moveTo(11f, 8f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-2f)
            lineTo(11f, 8f)
            close()
            moveTo(11f, 11f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(-2f)
            close()
            moveTo(8f, 8f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            lineTo(8f, 10f)
            lineTo(8f, 8f)
            close()
            moveTo(8f, 11f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            lineTo(8f, 13f)
            verticalLineToRelative(-2f)
            close()
            moveTo(7f, 13f)
            lineTo(5f, 13f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
            moveTo(7f, 10f)
            lineTo(5f, 10f)
            lineTo(5f, 8f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
            moveTo(16f, 17f)
            lineTo(8f, 17f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(8f)
            verticalLineToRelative(2f)
            close()
            moveTo(16f, 13f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
            moveTo(16f, 10f)
            horizontalLineToRelative(-2f)
            lineTo(14f, 8f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
            moveTo(19f, 13f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
            moveTo(19f, 10f)
            horizontalLineToRelative(-2f)
            lineTo(17f, 8f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            close()
        }.build()
        keyboard = image
        return image
    }
}
