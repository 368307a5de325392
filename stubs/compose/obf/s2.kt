// Stand-in for androidx.compose.ui.layout under R8's package s2: z_2 is LayoutCoordinates (k() the
// packed size, I(offset) localToWindow, i() isAttached), k_2 the ContentScale values.
@file:Suppress("ClassName")
package s2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

interface z_2 : LayoutCoordinates {
    fun k(): Long = size.packedValue
    fun I(offset: Long): Long = localToWindow(Offset(offset)).packedValue
    fun i(): Boolean = isAttached
}

/** ContentScale's companion values: b Crop, f Fit */
class k_2 private constructor() {
    companion object {
        @JvmField val b: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
        @JvmField val f: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
    }
}
