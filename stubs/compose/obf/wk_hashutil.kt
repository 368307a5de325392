// Stand-in for the key-hash outline (wk.j_2.m) under the restorer's name wk.HashUtil.
@file:Suppress("UNUSED_PARAMETER")
package wk

import androidx.compose.runtime.Composer

object HashUtil {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = j_2.m(hash, composer, value, setter)
}
