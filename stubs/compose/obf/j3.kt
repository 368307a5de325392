// Stand-in for androidx.compose.ui.text.font's FontWeight.Companion under R8's name j3.k_2.
@file:Suppress("ClassName")
package j3

import androidx.compose.ui.text.font.FontWeight

class k_2 private constructor() {
    companion object {
        @JvmField val N: FontWeight = FontWeight.Black
        @JvmField val O: FontWeight = FontWeight.Bold
        @JvmField val P: FontWeight = FontWeight.ExtraBold
        @JvmField val U: FontWeight = FontWeight.Normal
        @JvmField val V: FontWeight = FontWeight.Medium
        @JvmField val W: FontWeight = FontWeight.SemiBold
        @JvmField val X: FontWeight = FontWeight.Bold
    }
}
