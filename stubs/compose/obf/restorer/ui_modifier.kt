// Stand-in for androidx.compose.ui.Modifier, its empty companion and ComposedModifierKt under the
// names the restorer gave them in package ui: Modifier2, EmptyModifier, ModifierRoot, Alignment2
// (the empty modifier), ModifierMaterializer and ComposedModifiers (materialize).
@file:Suppress("unused")
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface Modifier2 : Modifier {
    companion object {
        @JvmField val instance: v1.p_2 = Modifier
        @JvmField val EMPTY: v1.p_2 = Modifier
    }
}

object EmptyModifier {
    @JvmField val instance: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}

object ModifierRoot {
    @JvmField val empty: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}

object Alignment2 {
    @JvmField val INSTANCE: v1.p_2 = Modifier
    @JvmField val Companion: v1.p_2 = Modifier
    @JvmField val base: v1.p_2 = Modifier
    @JvmField val empty: v1.p_2 = Modifier
    @JvmField val none: v1.p_2 = Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): v1.p_2 = v1.a_2.c(composer, modifier)
}

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): v1.p_2 = v1.a_2.c(composer, modifier)
}
