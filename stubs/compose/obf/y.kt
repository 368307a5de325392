// Stand-in for androidx.compose.animation.core under R8's package y: animation specs (j_2, d1,
// tween v1_2, spring q1_2s), easings (x_2, y_2), Animatable (c_2) with its state (l), RepeatMode
// (q0_2), the AnimationSpecKt/AnimatableKt statics (d_2), animateFloatAsState (e_2) and the
// Transition (r1) that updateTransition (u1_2) keeps. Nothing is drawn, so an animated value is at
// its target at once and a transition has settled as soon as its target is set.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package y

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

/** AnimationSpec */
interface j_2 : AnimationSpec<Any?>

/** FiniteAnimationSpec */
interface d1 : j_2

/** TweenSpec(duration, delay, easing) */
class v1_2(val durationMillis: Int, val delay: Int, val easing: Any?) : d1 {
    constructor(durationMillis: Int, easing: Any?, mask: Int) : this(durationMillis, 0, easing)
}

/** SpringSpec(dampingRatio, stiffness, visibilityThreshold) */
class z0_2(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Any?) : d1

/** InfiniteRepeatableSpec */
class m0_2(val animation: Any?, val repeatMode: Any?) : j_2

/** AnimationEndReason */
enum class g_2 { BoundReached, Finished }

/** RepeatMode */
enum class q0_2 { Restart, Reverse }

/** EasingKt: a FastOutSlowIn (x_2), a/d the standard easings (y_2) */
class x_2 private constructor() {
    companion object {
        @JvmField val a: Easing = androidx.compose.animation.core.FastOutSlowInEasing
    }
}

class y_2 private constructor() {
    companion object {
        @JvmField val a: Easing = androidx.compose.animation.core.LinearOutSlowInEasing
        @JvmField val d: Easing = androidx.compose.animation.core.LinearEasing
    }
}

/** AnimationState: i holds the value */
class l(initial: Any?) {
    @JvmField val i: MutableState<Any?> = mutableStateOf(initial)
}

/** Animatable(initialValue, converter, threshold, label): c its state; d() its value, e its target */
class c_2(initialValue: Any?, converter: Any? = null, threshold: Any? = null, label: Any? = null) {
    @JvmField val c = l(initialValue)
    @JvmField var e: Any? = initialValue
    fun d(): Any? = c.i.value

    companion object {
        /** animateTo(target, spec, listener): the value is at its target at once */
        @JvmStatic fun b(animatable: c_2, target: Any?, spec: Any?, listener: Any?, completion: Continuation<*>?, mask: Int): Any? {
            animatable.e = target
            animatable.c.i.value = target
            return Unit
        }

        @JvmStatic fun b(animatable: c_2, target: Any?, spec: Any?, listener: Any?, mask: Int): Any? =
            b(animatable, target, spec, listener, null, mask)
    }
}

/** AnimationSpecKt / AnimatableKt statics */
class d_2 private constructor() {
    companion object {
        /** the Float, IntSize and IntOffset converters */
        @JvmField val j: Any = "Float"
        @JvmField val q: Any = "IntSize"
        @JvmField val p: Any = "IntOffset"

        /** tween(duration, delay, easing) */
        @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): v1_2 =
            v1_2(durationMillis, delayMillis, easing ?: x_2.a)

        /** spring(dampingRatio, stiffness, visibilityThreshold) */
        @JvmStatic fun p(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): z0_2 =
            z0_2(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness, visibilityThreshold)

        /** infiniteRepeatable(animation, repeatMode, offset) */
        @JvmStatic fun m(animation: Any?, repeatMode: q0_2, offset: Long, mask: Int): m0_2 = m0_2(animation, repeatMode)

        /** rememberInfiniteTransition(label) */
        @JvmStatic fun n(label: String?, composer: i1.r_2, changed: Int): androidx.compose.animation.core.InfiniteTransition =
            composer.cache(false) { androidx.compose.animation.core.InfiniteTransition() }

        /** InfiniteTransition.animateFloat(initial, target, spec, label): holds its initial value */
        @JvmStatic fun f(transition: Any?, initial: Float, target: Float, spec: Any?, label: String?, composer: i1.r_2, changed: Int, mask: Int): i1.p2_2<Float> {
            @Suppress("UNCHECKED_CAST")
            return composer.cache(false) { i1.b_2.x(initial) } as i1.p2_2<Float>
        }

        /** Animatable(initialValue) */
        @JvmStatic fun a(initialValue: Float): c_2 = c_2(initialValue, j)
    }
}

/** AnimateAsStateKt: b animateFloatAsState(target, spec, label, composer, changed, mask) */
class e_2 private constructor() {
    companion object {
        @JvmStatic fun b(target: Float, spec: Any?, label: String?, composer: i1.r_2, changed: Int, mask: Int): i1.p2_2<Float> {
            val s = composer.cache(false) { i1.b_2.x(target) }
            s.value = target
            @Suppress("UNCHECKED_CAST")
            return s as i1.p2_2<Float>
        }
    }
}

/** TransitionState: z0() the current state */
open class TransitionState(initial: Any?) : app.core.e2_2 {
    private val current = mutableStateOf(initial)
    override fun z0(): Any? = current.value
    fun set(v: Any?) { current.value = v }
}

/** Segment(initial, target) */
class o1_2(val initialState: Any?, val targetState: Any?)

/** a deferred animation of a transition: b its state */
class n1_2(initial: Any?) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(initial)
}

/**
 * Transition: a the current state, d the target (a snapshot state), f() the segment, i and j the
 * animations and child transitions it runs, l_2 its duration in nanoseconds.
 */
class r1(initial: Any?) {
    @JvmField val a = TransitionState(initial)
    @JvmField val d: i1.i1_2 = i1.b_2.x(initial)
    @JvmField val i = ArrayList<Any?>()
    @JvmField val j = ArrayList<Any?>()
    @JvmField val l_2: MutableState<Any?> = mutableStateOf(0L)
    fun f(): o1_2 = o1_2(a.z0(), d.value)

    /** moves to target: settles at once */
    fun target(state: Any?) {
        d.value = state
        a.set(state)
    }
}

/** TransitionKt: e updateTransition, b createDeferredAnimation, c animateValue */
class u1_2 private constructor() {
    companion object {
        @JvmStatic fun e(targetState: Any?, label: String?, composer: i1.r_2, changed: Int, mask: Int): r1 {
            val t = composer.cache(false) { r1(targetState) }
            t.target(targetState)
            return t
        }

        @JvmStatic fun b(transition: r1, converter: Any?, label: String?, composer: i1.r_2, changed: Int, mask: Int): n1_2 =
            composer.cache(false) { n1_2(null) }

        @JvmStatic fun c(transition: r1, initial: Any?, target: Any?, spec: Any?, converter: Any?, composer: i1.r_2, changed: Int): i1.p2_2<Any?> {
            val s = composer.cache(false) { i1.b_2.x(target) }
            s.value = target
            return s
        }
    }
}
