// R8-merged class sb.a_2: androidx.activity's ActivityResultLauncher (u launch) with the merged
// static Compose members side by side: the icon p() and the icon cache d.
@file:Suppress("ClassName", "unused")
package sb

import androidx.activity.result.ActivityResultLauncher

abstract class a_2 : ActivityResultLauncher<Any?>() {
    /** launch(input) */
    fun u(input: Any?) = launch(input)

    companion object {
        @JvmField var d: i2.f_2? = null
        @JvmStatic fun p(): i2.f_2 = i2.f_2("Icon")
    }
}
