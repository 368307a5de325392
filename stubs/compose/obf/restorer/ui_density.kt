// Stand-in for compose-ui's LayoutDirection under the restorer's name ui.density.n_2 (R8's class as
// the restored AnimatedContent reads it from LocalLayoutDirection).
@file:Suppress("ClassName", "unused")
package ui.density

typealias n_2 = androidx.compose.ui.unit.LayoutDirection
