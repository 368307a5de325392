// Stand-in for foundation's BringIntoViewSpec under the names the restorer gave it: a spec tells how
// far to scroll so that an item (offset, size) shows in its container, and with what animation
// (motion.ScrollAnimationSpec, an AnimationSpec<Float>). Nothing scrolls visibly here; the distance
// rule is the project's own.
@file:Suppress("unused")
package scrolling

interface ScrollIntoViewSpec {
    fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float
    fun scrollAnimationSpec(): motion.ScrollAnimationSpec

    companion object Companion
}

/** BringIntoViewSpec.DefaultScrollAnimationSpec: spring() with its defaults. */
object ScrollIntoViewDefaults {
    @JvmField val defaultAnimationSpec: motion.ScrollAnimationSpec =
        object : androidx.compose.animation.core.SpringSpec<Float>(), motion.ScrollAnimationSpec {}
}
