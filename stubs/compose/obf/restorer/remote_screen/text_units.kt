// Stand-in for ui.unit's sp and ui.text's FontWeight under the names the restorer gave them
// (extensions.TextUnit, fonts.FontWeights).
@file:Suppress("unused")
package extensions

object TextUnit {
    @JvmStatic fun sp(value: Int): Long = value.toLong()
}
