// Stand-in for compose-ui's CompositionLocals holder (R8 v2.p1_2) under the restorer's name
// app.coroutines2.p1_2: the same locals (h LocalDensity, i LocalFocusManager, n LocalLayoutDirection,
// p LocalSoftwareKeyboardController).
@file:Suppress("ClassName", "unused")
package app.coroutines2

import androidx.compose.runtime.ProvidableCompositionLocal

class p1_2 private constructor() {
    companion object {
        @JvmField val h: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = v2.p1_2.h
        @JvmField val i: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = v2.p1_2.i
        @JvmField val n: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = v2.p1_2.n
        @JvmField val p: ProvidableCompositionLocal<androidx.compose.ui.platform.SoftwareKeyboardController?> = v2.p1_2.t
    }
}
