// Stand-in for the empty androidx.compose.ui.Modifier under the name the restorer gave it in ui.layout.
@file:Suppress("unused")
package ui.layout

object Alignment2 {
    @JvmField val INSTANCE: v1.p_2 = androidx.compose.ui.Modifier
    @JvmField val Companion: v1.p_2 = androidx.compose.ui.Modifier
}
