// Stand-in for the empty androidx.compose.ui.Modifier and ComposedModifierKt.materialize under the
// names the restorer gave them in uimodifier.
@file:Suppress("unused")
package uimodifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val empty: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): v1.p_2 = v1.a_2.c(composer, modifier)
}
