// Stand-in for the key-hash outline (wk.j_2.m) under the restorer's name hashing.HashUtil.
@file:Suppress("unused")
package hashing

import androidx.compose.runtime.Composer

object HashUtil {
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = wk.j_2.m(hash, composer, value, setter)
}
