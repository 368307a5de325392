// Stand-in for androidx.compose.ui.Alignment.Companion under R8's name v1.c_2: named markers; the
// Alignment type under R8's name v1.d_2 and BiasAlignment (what the named markers are) as v1.h_2.
@file:Suppress("ClassName")
package v1

import androidx.compose.ui.NamedAlignment

class c_2 private constructor() {
    companion object {
        @JvmField val f = NamedAlignment("Center", 0f, 0f)
        @JvmField val i = NamedAlignment("BottomCenter", 0f, 1f)
        @JvmField val N = NamedAlignment("Center", 0f, 0f)
        @JvmField val P = NamedAlignment("BottomCenter", 0f, 1f)
        @JvmField val R = NamedAlignment("BottomEnd", 1f, 1f)
        @JvmField val S = NamedAlignment("Bottom", 0f, 1f)
        @JvmField val T = NamedAlignment("CenterVertically", 0f, 0f)
        @JvmField val V = NamedAlignment("Start", -1f, 0f)
        @JvmField val W = NamedAlignment("CenterHorizontally", 0f, 0f)
        @JvmField val X = NamedAlignment("End", 1f, 0f)
        @JvmField val z = NamedAlignment("TopEnd", 1f, -1f)
        @JvmField val T0 = NamedAlignment("TopStart", -1f, -1f)
        @JvmField val T1 = NamedAlignment("TopCenter", 0f, -1f)
        @JvmField val T2 = NamedAlignment("CenterStart", -1f, 0f)
        @JvmField val T3 = NamedAlignment("CenterEnd", 1f, 0f)
        @JvmField val T4 = NamedAlignment("BottomStart", -1f, 1f)
        @JvmField val T5 = NamedAlignment("Top", 0f, -1f)
    }
}

/** Alignment */
interface d_2 : androidx.compose.ui.Alignment

/** BiasAlignment: the alignments of the companion */
interface h_2 : d_2
