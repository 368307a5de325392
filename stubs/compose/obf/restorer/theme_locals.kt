// Stand-in for material3's colour scheme and typography locals under the names the restorer gave
// them in package theme (LocalColorPalette: the scheme's accent, packed ARGB as lowered callers
// read it; LocalTypographySet: the title style).
@file:Suppress("unused")
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

class ColorPalette {
    val accent: Long = c2.u_2.f
}

class TypographySet {
    val title = TextStyle()
}

@JvmField val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf { ColorPalette() }
@JvmField val LocalTypographySet: ProvidableCompositionLocal<TypographySet> = staticCompositionLocalOf { TypographySet() }
