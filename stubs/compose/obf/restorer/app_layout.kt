// Stand-in for the empty androidx.compose.ui.Modifier under the names the restorer gave it in
// app.layout.
@file:Suppress("unused")
package app.layout

import androidx.compose.ui.Modifier

/** The empty modifier itself (Java reads it as EmptyModifier.INSTANCE): then(other) is other. */
object EmptyModifier : v1.p_2 {
    @JvmField val instance: v1.p_2 = Modifier
    override fun then(other: Modifier): v1.p_2 = other as? v1.p_2 ?: androidx.compose.ui.CombinedModifier(Modifier, other)
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
    override fun toString() = "Modifier"
}

object ModifierRoot {
    @JvmField val empty: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}
