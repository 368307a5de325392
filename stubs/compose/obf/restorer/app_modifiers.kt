// Stand-in for androidx.compose.ui.Modifier and its empty companion under the names the restorer
// gave them in app.modifiers.
@file:Suppress("unused")
package app.modifiers

import androidx.compose.ui.Modifier

interface Modifier2 : Modifier

object Alignment2 {
    @JvmField val INSTANCE: v1.p_2 = Modifier
    @JvmField val Companion: v1.p_2 = Modifier
}
