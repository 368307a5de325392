package app.theme

import androidx.compose.ui.graphics.Color

/** The tunnel icon's tints: green while the tunnel is up, grey while it is off. */
object VpnColors {
    @JvmField
    val Enabled: Long = Color(0xFF4CAF50).value.toLong()

    @JvmField
    val Disabled: Long = Color(0xFF9A9A9A).value.toLong()
}
