// Stand-in for compose-ui's CompositionLocals holder (R8 v2.p1_2) under the restorer's name
// app.coroutines2.p1_2: the same locals.
@file:Suppress("ClassName", "unused")
package app.coroutines2

import androidx.compose.runtime.ProvidableCompositionLocal

class p1_2 private constructor() {
    companion object {
        @JvmField val n: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = v2.p1_2.n
    }
}
