// Stand-in for androidx.compose.ui's Modifier, its companion, ComposedModifierKt and Alignment under
// their R8 names in package v1.
package v1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier: every modifier of the stand-in is one; a(other) is then(other). */
interface p_2 : Modifier, app.modifier.Modifier2, ui.Modifier2, modifier.Modifier2, modifiers.Modifier2, app.modifiers.Modifier2 {
    override fun then(other: Modifier): p_2 =
        if (other === Modifier) this else androidx.compose.ui.CombinedModifier(this, other)

    fun a(other: Modifier): p_2 = then(other)
}

/** Modifier.Companion: f is the empty modifier. */
class m_2 private constructor() {
    companion object {
        @JvmField val f: p_2 = Modifier
    }
}

/** ComposedModifierKt: c(composer, modifier) materializes a modifier. */
object a_2 {
    @JvmStatic fun c(composer: Composer, modifier: Modifier): p_2 = wrap(modifier)
    @JvmStatic fun a(modifier: Modifier, factory: Any?): p_2 = wrap(modifier)
    fun wrap(m: Modifier): p_2 = m as? p_2 ?: androidx.compose.ui.CombinedModifier(Modifier, m)
}
