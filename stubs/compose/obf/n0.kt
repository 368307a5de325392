// Stand-in for androidx.compose.foundation.shape under R8's package n0: a CircleShape, a(dp)
// RoundedCornerShape; e_2 RoundedCornerShape of four corners; b_2 a corner size.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package n0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape

class f_2 private constructor() {
    companion object {
        @JvmField val a: e_2 = e_2(50)
        @JvmStatic fun a(size: Float): CornerBasedShape = e_2(size)
    }
}

class e_2(vararg corners: Any?) : CornerBasedShape() {
    companion object {
        @JvmStatic fun b(vararg args: Any?): e_2 = e_2()
    }
}

class b_2(val size: Float)
