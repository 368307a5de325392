// Stand-in for a scroll's AnimationSpec<Float> under the restorer's name motion.ScrollAnimationSpec.
package motion

interface ScrollAnimationSpec : androidx.compose.animation.core.AnimationSpec<Float>
