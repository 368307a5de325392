// Stand-in for androidx.compose.ui.layout under R8's package s2: z_2 is LayoutCoordinates (k() the
// packed size, I(offset) localToWindow, i() isAttached).
@file:Suppress("ClassName")
package s2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

interface z_2 : LayoutCoordinates {
    fun k(): Long = size.packedValue
    fun I(offset: Long): Long = localToWindow(Offset(offset)).packedValue
    fun i(): Boolean = isAttached
}
