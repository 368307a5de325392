// Stand-in for androidx.compose.ui.Alignment.Companion under R8's name v1.c_2: named markers.
@file:Suppress("ClassName")
package v1

import androidx.compose.ui.NamedAlignment

class c_2 private constructor() {
    companion object {
        @JvmField val f = NamedAlignment("Center")
        @JvmField val i = NamedAlignment("BottomCenter")
        @JvmField val N = NamedAlignment("Center")
        @JvmField val P = NamedAlignment("BottomCenter")
        @JvmField val R = NamedAlignment("BottomEnd")
        @JvmField val S = NamedAlignment("Bottom")
        @JvmField val T = NamedAlignment("CenterVertically")
        @JvmField val V = NamedAlignment("Start")
        @JvmField val W = NamedAlignment("CenterHorizontally")
        @JvmField val X = NamedAlignment("End")
        @JvmField val z = NamedAlignment("TopEnd")
        @JvmField val T0 = NamedAlignment("TopStart")
        @JvmField val T1 = NamedAlignment("TopCenter")
        @JvmField val T2 = NamedAlignment("CenterStart")
        @JvmField val T3 = NamedAlignment("CenterEnd")
        @JvmField val T4 = NamedAlignment("BottomStart")
        @JvmField val T5 = NamedAlignment("Top")
    }
}
