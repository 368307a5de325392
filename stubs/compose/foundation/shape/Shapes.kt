// Stand-in for androidx.compose.foundation.shape: shapes as plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

open class CornerBasedShape : c2.o0_2

class RoundedCornerShape(vararg val corners: Any?) : CornerBasedShape()

fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size as Any?)
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent as Any?)
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)): RoundedCornerShape =
    RoundedCornerShape(topStart as Any?, topEnd, bottomEnd, bottomStart)

val CircleShape: CornerBasedShape = n0.f_2.a
