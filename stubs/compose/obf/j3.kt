// Stand-in for androidx.compose.ui.text.font's FontWeight.Companion under R8's name j3.k_2. R8 named the
// weights in field order: I..Q = W100..W900, R..Z = Thin..Black (O = W700 = Bold, X = Bold agree).
@file:Suppress("ClassName")
package j3

import androidx.compose.ui.text.font.FontWeight

class k_2 private constructor() {
    companion object {
        @JvmField val N: FontWeight = FontWeight.W600
        @JvmField val O: FontWeight = FontWeight.Bold
        @JvmField val P: FontWeight = FontWeight.ExtraBold
        @JvmField val U: FontWeight = FontWeight.Normal
        @JvmField val V: FontWeight = FontWeight.Medium
        @JvmField val W: FontWeight = FontWeight.SemiBold
        @JvmField val X: FontWeight = FontWeight.Bold
    }
}
