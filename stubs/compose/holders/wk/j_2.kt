// R8 outline class wk.j_2: m(hash, composer, hash, setter) is the outlined "remember the key hash
// and set it on the node"; b/d/e/f/g are the node setters again (ComposeUiNode.Companion).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package wk

import androidx.compose.runtime.Composer

class j_2 private constructor() {
    companion object {
        @JvmField val b: u2.i_2 = u2.j_2.b
        @JvmField val d: u2.h_2 = u2.j_2.d
        @JvmField val e: u2.h_2 = u2.j_2.e
        @JvmField val f: u2.h_2 = u2.j_2.f
        @JvmField val g: u2.h_2 = u2.j_2.g

        @JvmStatic fun m(hash: Int, composer: Composer, value: Int, setter: Any?) {
            composer.updateRememberedValue(hash)
        }
    }
}
