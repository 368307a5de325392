// Stand-in for ui.draw's clip under the restorer's name clip.ModifierClips: nothing is drawn, so
// the modifier is kept as it is.
@file:Suppress("unused", "UNUSED_PARAMETER")
package clip

object ModifierClips {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: Any?): v1.p_2 = v1.a_2.wrap(modifier)
}
