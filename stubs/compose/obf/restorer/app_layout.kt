// Stand-in for the empty androidx.compose.ui.Modifier under the names the restorer gave it in
// app.layout.
@file:Suppress("unused")
package app.layout

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val instance: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}

object ModifierRoot {
    @JvmField val empty: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}
