// Stand-in for ui.text's FontWeight values under the restorer's name fonts.FontWeights.
@file:Suppress("unused")
package fonts

object FontWeights {
    @JvmField val title: Any = androidx.compose.ui.text.font.FontWeight.Bold
}
