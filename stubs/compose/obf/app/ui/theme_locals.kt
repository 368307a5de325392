// Stand-in for tv-material3's theme locals under the names the restorer gave them in app.ui:
// LocalThemeColors.current is MaterialTheme.colorScheme, LocalThemeShapes.current MaterialTheme.shapes
// (both read the lowered locals aa.e0_2 / aa.l1_2), LocalContentColor the content color that
// children default to (nothing is drawn, so no composable reads it back).
@file:Suppress("unused")
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Shapes

object LocalThemeColors {
    val current: ColorScheme get() = MaterialTheme.colorScheme
}

object LocalThemeShapes {
    val current: Shapes get() = MaterialTheme.shapes
}

val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.White }
