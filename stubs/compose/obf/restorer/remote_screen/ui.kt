// Stand-in for ui's Alignment values, the Modifier companion and ComposedModifierKt.materialize
// under the names the restorer gave them in package ui (Alignments, ModifierCompanion, ModifierLayout).
@file:Suppress("unused")
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val box: Any = v1.c_2.N
    @JvmField val column: Any = v1.c_2.V
    @JvmField val headerRow: Any = v1.c_2.T
    @JvmField val row: Any = v1.c_2.T
    @JvmField val centered: Any = v1.c_2.W
}

class ModifierCompanion private constructor() {
    companion object {
        @JvmField val instance: v1.p_2 = Modifier
    }
}

object ModifierLayout {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): Any? = v1.a_2.c(composer, modifier ?: Modifier)
}
