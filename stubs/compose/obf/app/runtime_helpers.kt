// Stand-in for Updater.set and updateChangedFlags under the restorer's name app.runtime.ComposeHelpers.
@file:Suppress("unused", "UNUSED_PARAMETER")
package app.runtime

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun setValue(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
}
