// Stand-in for ui.text's TextStyle.copy, sp and FontWeight under the names the restorer gave them
// (app.dispatch3.TextStyle, extensions.TextUnit, fonts.FontWeights): text is only recorded, so a
// style is kept as given.
@file:Suppress("unused", "UNUSED_PARAMETER")
package app.dispatch3

object TextStyle {
    @JvmStatic fun copy(style: androidx.compose.ui.text.TextStyle, vararg changes: Any?): androidx.compose.ui.text.TextStyle = style
}
