// Stand-in for material3's colour scheme and typography locals, and LocalContentColor, under the
// names the restorer gave them in app.ui (ColorScheme, ContentColorLocal, LocalTypography): the
// scheme's content colour is white on the TV's dark screens; the typography's headline and body.
@file:Suppress("unused")
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

open class ColorScheme {
    fun contentColor(): Long = c2.u_2.f
}

object ContentColorLocal {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { c2.u_2.f }
}

object LocalTypography {
    @JvmField val local: ProvidableCompositionLocal<material.Typography> = staticCompositionLocalOf { material.Typography() }
}
