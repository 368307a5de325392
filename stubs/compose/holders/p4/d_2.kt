// R8-merged static holder p4.d_2: its Compose members. z(composer, key, id, composer, flag) is the
// outlined stringResource in a replace group; A joins two strings; o(density, dp) rounds dp to px.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package p4

import androidx.compose.runtime.Composer

class d_2 private constructor() {
    companion object {
        @JvmStatic fun z(composer: Composer, key: Int, id: Int, composer2: Composer, flag: Boolean): String {
            composer.startReplaceGroup(key)
            val s = com.google.android.gms.internal.measurement.u3_2.S(id, composer)
            composer.endReplaceGroup()
            return s
        }

        @JvmStatic fun A(a: Any?, b: Any?): String = a.toString() + b

        @JvmStatic fun o(density: androidx.compose.ui.unit.Density, dp: Float): Int = Math.round(dp * density.density)
    }
}
