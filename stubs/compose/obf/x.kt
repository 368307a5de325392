// Stand-in for androidx.compose.animation under R8's package x: the scopes of AnimatedVisibility
// (t_2) and AnimatedContent (j_2) content, AnimatedContentTransitionScopeImpl (o_2), ContentTransform
// (w_2), SizeTransform (t0_2), EnterTransition/ExitTransition and their factories (d0: fade,
// slide, expand, shrink), the AnimatedContent defaults (c_2) and the lambda classes the restored
// AnimatedContent (androidx.compose.animation.a_2) builds. Nothing is animated: content shows its
// target at once.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package x

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer

/** AnimatedVisibilityScope */
interface t_2 : AnimatedVisibilityScope

/** AnimatedContentScope */
interface j_2 : t_2, AnimatedContentScope

object ScopeInstance : j_2

/** EnterTransition: a(other) is plus */
open class i0_2(@JvmField val a: Any? = null) : EnterTransition() {
    fun a(other: EnterTransition): i0_2 = this
}

/** ExitTransition: a(other) is plus */
open class j0_2(@JvmField val a: Any? = null) : ExitTransition() {
    fun a(other: ExitTransition): j0_2 = this
}

/** TransitionData(fade, slide, changeSize, scale, hold, mask) */
class w0_2(val fade: Any?, val slide: Any?, val changeSize: Any?, val scale: Any?, val hold: Any?, mask: Int)

/** Slide(offset, spec) */
class u0_2(val slideOffset: Any?, val animationSpec: Any?)

/** the slide offset lambda of a direction */
class c0_2(val kind: Int, val offset: Any?)

/** EnterExitTransitionKt: c fadeIn, d fadeOut, g expandIn, h slideOutVertically ... */
class d0 private constructor() {
    companion object {
        @JvmStatic fun c(spec: Any?, mask: Int): i0_2 = i0_2()
        @JvmStatic fun d(spec: Any?, mask: Int): j0_2 = j0_2()
        @JvmStatic fun g(spec: Any?, mask: Int): i0_2 = i0_2()
        @JvmStatic fun h(targetOffsetY: (Int) -> Int): j0_2 = j0_2()
    }
}

/** SizeTransform: a clip (true unless the transform turns it off) */
open class t0_2(@JvmField val a: Boolean = true)

/** ContentTransform: a enter, b exit, c zIndex state, d sizeTransform */
class w_2(@JvmField val a: EnterTransition, @JvmField val b: ExitTransition, @JvmField val c: Any?, @JvmField val d: t0_2?)

/** AnimatedContentTransitionScopeImpl: a the transition, b the content alignment */
class o_2(@JvmField val a: y.r1, @JvmField var b: Any?) : AnimatedContentTransitionScopeImpl()

/** AnimatedContent's defaults: i the transition spec (fade through), z the content key (the state) */
class c_2 private constructor() {
    companion object {
        @JvmField val i: kp.k_2 = kp.k_2 { w_2(i0_2(), j0_2(), null, t0_2()) }
        @JvmField val z: kp.k_2 = kp.k_2 { it }
    }
}

/** The content of one shown state: runs content(scope, state) under the composer. */
class e_2(
    val transition: y.r1, val state: Any?, val transitionSpec: Any?, val rootScope: o_2, val visible: Any?, val content: q1.b_2?,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        content?.invoke(ScopeInstance, state, composer, 0)
        return Unit
    }
}

/** AnimatedContent's measure policy: a marker, nothing is measured. */
class i_2(val scope: o_2) : g0.MeasurePolicy("AnimatedContent")

/**
 * Restart lambdas of the restored AnimatedContent (a and b): kept for the restart scope; the
 * stand-in re-runs the whole composition instead.
 */
class d_2(vararg val args: Any?)
class f_2(vararg val args: Any?)
