// Stand-in for androidx.compose.ui.platform's CompositionLocals under R8's package v2: p1_2 holds
// h LocalDensity, i LocalFocusManager, n LocalLayoutDirection, t LocalSoftwareKeyboardController,
// w LocalInspectionMode; e2_2 is SoftwareKeyboardController.
@file:Suppress("ClassName", "unused")
package v2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** SoftwareKeyboardController */
interface e2_2 : app.coroutines2.o2_2

class p1_2 private constructor() {
    companion object {
        @JvmField val h: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> =
            staticCompositionLocalOf { error("LocalDensity not provided") }
        @JvmField val i: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> =
            staticCompositionLocalOf { a2.n_2() }
        @JvmField val n: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
            staticCompositionLocalOf { androidx.compose.ui.unit.LayoutDirection.Ltr }
        @JvmField val t: ProvidableCompositionLocal<androidx.compose.ui.platform.SoftwareKeyboardController?> =
            staticCompositionLocalOf { null }
        @JvmField val w: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
    }
}
