// Stand-in for material3's colour scheme local and typography under the names the restorer gave
// them in package material (ColorSchemeLocal, Typography: headline and body).
@file:Suppress("unused")
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

object ColorSchemeLocal {
    @JvmField val local: ProvidableCompositionLocal<app.ui.ColorScheme> = staticCompositionLocalOf { app.ui.ColorScheme() }
}

open class Typography {
    val headline = TextStyle()
    val body = TextStyle()
}
