// Stand-in for androidx.compose.animation: AnimatedVisibility shows its content while visible,
// AnimatedContent shows the content of its target state; transitions are plain values and animated
// values jump to their targets, since nothing is drawn.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

interface AnimatedVisibilityScope
interface AnimatedContentScope : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S>

object AnimatedContentScopeInstance : AnimatedContentScope, AnimatedContentTransitionScope<Any?>

open class EnterTransition {
    operator fun plus(other: EnterTransition): EnterTransition = this

    companion object {
        val None = EnterTransition()
    }
}

open class ExitTransition {
    operator fun plus(other: ExitTransition): ExitTransition = this

    companion object {
        val None = ExitTransition()
    }
}

class ContentTransform(
    val targetContentEnter: EnterTransition,
    val initialContentExit: ExitTransition,
    val targetContentZIndex: Float = 0f,
    val sizeTransform: SizeTransform? = null,
)
class SizeTransform

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

fun fadeIn(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, initialAlpha: Float = 0f) = EnterTransition()
fun fadeOut(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, targetAlpha: Float = 0f) = ExitTransition()
fun slideInVertically(animationSpec: Any? = null, initialOffsetY: (Int) -> Int = { -it / 2 }) = EnterTransition()
fun slideOutVertically(animationSpec: Any? = null, targetOffsetY: (Int) -> Int = { -it / 2 }) = ExitTransition()
fun slideInHorizontally(animationSpec: Any? = null, initialOffsetX: (Int) -> Int = { -it / 2 }) = EnterTransition()
fun slideOutHorizontally(animationSpec: Any? = null, targetOffsetX: (Int) -> Int = { -it / 2 }) = ExitTransition()
fun scaleIn(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, initialScale: Float = 0f, transformOrigin: Any? = null) = EnterTransition()
fun scaleOut(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, targetScale: Float = 0f, transformOrigin: Any? = null) = ExitTransition()
fun expandVertically(vararg args: Any?) = EnterTransition()
fun shrinkVertically(vararg args: Any?) = ExitTransition()

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition(),
    exit: ExitTransition = ExitTransition(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit,
) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), visible)
    if (visible) content(AnimatedContentScopeInstance)
    c.endGroupInternal()
}

fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: Any? = null,
    contentAlignment: Any? = null,
    label: String = "AnimatedContent",
    contentKey: (S) -> Any? = { it },
    content: AnimatedContentScope.(S) -> Unit,
) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), contentKey(targetState))
    content(AnimatedContentScopeInstance, targetState)
    c.endGroupInternal()
}

fun <S> Crossfade(targetState: S, modifier: Modifier = Modifier, animationSpec: Any? = null, label: String = "Crossfade", content: (S) -> Unit) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), targetState)
    content(targetState)
    c.endGroupInternal()
}

fun Modifier.animateContentSize(animationSpec: Any? = null, finishedListener: Any? = null): v1.p_2 = v1.a_2.wrap(this)

/** The scope AnimatedContent's transitions and sizes are worked out in (x.o_2 under R8). */
open class AnimatedContentTransitionScopeImpl {
    /** The size animation of AnimatedContent: a marker, nothing is measured. */
    class SizeModifierElement(val sizeAnimation: Any?, val sizeTransform: Any?, val scope: Any?) :
        androidx.compose.ui.ModifierElement("animateContentSize")
}

/**
 * AnimatedVisibility in its lowered form (R8's AnimatedVisibilityKt, androidx.compose.animation.b_2):
 * d(visible, modifier, enter, exit, label, content, composer, changed, defaults) and c, its form
 * in a row or column. The content shows while visible, in a group of its own.
 */
class b_2 private constructor() {
    companion object {
        @JvmStatic fun d(vararg args: Any?) = show(args)
        @JvmStatic fun c(vararg args: Any?) = show(args)

        private fun show(args: Array<out Any?>) {
            val composer = androidx.compose.runtime.Ui.composerOf(args)
            val visible = args.first { it is Boolean } as Boolean
            val content = args.last { it is q1.b_2 || it is Function<*> && it !is kp.k_2 }
            composer.startGroupInternal(-1300, visible)
            if (visible) androidx.compose.runtime.Ui.content(composer, content, x.ScopeInstance)
            composer.endGroupInternal()
        }
    }
}
