// Stand-in for the screen modifier outline (the full-screen box's modifier) under the restorer's
// name screen.ScreenModifiers: nothing is laid out, so the modifier is kept as it is.
@file:Suppress("unused", "UNUSED_PARAMETER")
package screen

object ScreenModifiers {
    @JvmStatic fun screenModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): v1.p_2 =
        v1.a_2.wrap(modifier)
}
