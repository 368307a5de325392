// Stand-in for androidx.compose.ui.draw's CacheDrawScope under R8's name z1.c_2: the scope a
// drawWithCache block runs in; the stand-in draws nothing, so it never makes one.
@file:Suppress("ClassName")
package z1

abstract class c_2 : androidx.compose.ui.unit.Density
