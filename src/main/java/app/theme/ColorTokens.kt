package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The tunnel screens' accent colors (written from their caller, app.geolocation.VpnComposables):
 * green for a step done and the new address, and the premium badge's color.
 */
object ColorTokens {
    val success: Color = Color(VpnColors.Enabled.toULong())
    val premium: Color = Color(0xFFFFC107)
}
