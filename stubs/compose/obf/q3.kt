// Stand-in for androidx.compose.ui.text.style's TextDecoration under R8's name q3.k_2: a mask.
@file:Suppress("ClassName")
package q3

class k_2(@JvmField val a: Int)
