// Stand-in for the R8 outline that remembers a node's composite key hash and sets it (wk.j_2.m),
// under the names the restorer gave it: nodes.NodeUpdates and wk.HashUtil.
@file:Suppress("UNUSED_PARAMETER")
package nodes

import androidx.compose.runtime.Composer

object NodeUpdates {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) =
        wk.j_2.m(hash, composer, value, setter)
}
