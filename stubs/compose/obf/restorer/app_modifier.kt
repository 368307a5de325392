// Stand-in for androidx.compose.ui.Modifier and its empty companion under the names the restorer
// gave them in app.modifier: Modifier2 (every modifier of the stand-in is one), EmptyModifier,
// Alignment2 (the empty modifier under another name).
@file:Suppress("unused")
package app.modifier

import androidx.compose.ui.Modifier

interface Modifier2 : Modifier {
    companion object {
        @JvmField val Empty: v1.p_2 = Modifier
    }
}

object EmptyModifier {
    @JvmField val instance: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}

object Alignment2 {
    @JvmField val INSTANCE: v1.p_2 = Modifier
}
