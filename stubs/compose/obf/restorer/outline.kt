// Stand-in for the Compose runtime's composite-key-hash setter (ComposerKt, R8-merged into wk.j_2.m)
// under the restorer's name outline.ComposeOutline.setKeyHash.
@file:Suppress("unused")
package outline

import androidx.compose.runtime.Composer

object ComposeOutline {
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = wk.j_2.m(hash, composer, value, setter)
}
