/*
 * Provides one Function3 that runs one of two composable bodies chosen by arity, taking its inputs
 * from the four constructor slots. Arity 0 takes a content lambda and composes it inside a layout
 * node whose modifier scales and fades by two animatables, which effects keyed on whether first
 * equals second drive. Any other arity takes a modifier and returns either a draw modifier built
 * from focus, brush and text value, or v1.m_2.f. Both bodies repeat one caching pattern: a value
 * read through composer.P() is rebuilt and stored with composer.m0 when its keys changed or it
 * still equals the marker i1.m_2.a.
 */
package app.ui5

import app.ui5.o0_2
import app.ui5.p4_2
import app.ui5.x2
import layout.LayoutHelpers

// Two merged composable lambdas. Case 0 lays out content in a box whose alpha and scale
// animate when its item becomes the selected one; case 1 builds a draw modifier that is
// only applied while the focus, selection and brush conditions hold.
@Suppress("UNCHECKED_CAST")
class AnimatedSheetLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(input: Any?, composerArg: Any?, changedArg: Any?): Any? = when (arity) {
        0 -> {
            val content = input as Function2<i1.r_2, Int, Any?>
            val composer = composerArg as i1.r_2
            var flags = (changedArg as Number).toInt()
            val label = fourth as String?
            val container = third as o0_2?
            val item = first as p4_2?
            if (flags and 6 == 0) {
                // The content's change state is worked out here only when the caller left the bits
                // under mask 6 clear: 4 if composer.h(content) is true, else 2, so a changedArg of
                // 0 becomes 2 or 4.
                flags = flags or if (composer.h(content)) 4 else 2
            }
            // The second argument is false only when (flags and 0x13) equals 18; for flags 2 or 4
            // from above the masked value is 2 or 0, so it is true.
            if (composer.S(flags and 1, flags and 0x13 != 18)) {
                // Uses equals, so a null first and a null second also count as selected.
                val selected = item == second as p4_2?
                val effectsSpec = x2.n(h1.m_2.FastEffects, composer)
                val itemChanged = composer.f(item) or composer.h(container)
                var onSettled = composer.P()
                val empty = i1.m_2.a
                if (itemChanged || onSettled === empty) {
                    // The finish callback is rebuilt when item or container change, and because
                    // finish is one of the fade effect's keys, that effect is rebuilt with it.
                    onSettled = a0.t_2(18, item, container)
                    composer.m0(onSettled)
                }
                val finish = onSettled as Function0<*>
                var fadeValue = composer.P()
                if (fadeValue === empty) {
                    // Starts at 0 when selected and 1 otherwise, and the fade body animates toward
                    // 1 when selected and 0 otherwise, so a newly selected item fades in; the
                    // start value is set only while the slot is empty, so later selection changes
                    // do not reset it.
                    fadeValue = y.d_2.a(if (!selected) 1.0f else 0.0f)
                    composer.m0(fadeValue)
                }
                val fadeAnimatable = fadeValue as y.c_2
                val fadeKeysChanged = composer.h(fadeAnimatable) or composer.g(selected) or composer.h(effectsSpec) or composer.f(finish)
                var fadeEffect = composer.P()
                if (fadeKeysChanged || fadeEffect === empty) {
                    // Uses the kind 0 body of ImageLoadCoroutine: animate fadeAnimatable with
                    // effectsSpec, then call finish.
                    fadeEffect = ImageLoadCoroutine(fadeAnimatable, selected, effectsSpec, finish, null)
                    composer.m0(fadeEffect)
                }
                i1.b_2.g(composer, selected, fadeEffect as Function2<*, *, *>)
                val fadeState = fadeAnimatable.c
                val spatialSpec = x2.n(h1.m_2.FastSpatial, composer)
                var scaleValue = composer.P()
                if (scaleValue === empty) {
                    // Scale starts at 0.8 for a selected item and 1 otherwise; ef.i0_2 then drives
                    // it with spatialSpec.
                    scaleValue = y.d_2.a(if (!selected) 1.0f else 0.8f)
                    composer.m0(scaleValue)
                }
                val scaleAnimatable = scaleValue as y.c_2
                val scaleKeysChanged = composer.h(scaleAnimatable) or composer.g(selected) or composer.h(spatialSpec)
                var scaleEffect = composer.P()
                if (scaleKeysChanged || scaleEffect === empty) {
                    val effect = ef.i0_2(scaleAnimatable, selected, spatialSpec, null, 1)
                    composer.m0(effect)
                    scaleEffect = effect
                }
                i1.b_2.g(composer, selected, scaleEffect as Function2<*, *, *>)
                val scaleState = scaleAnimatable.c
                // The same scale value feeds both axes, so the box scales uniformly, while alpha
                // comes from the fade animatable.
                val scaleX = (scaleState.i.value as Number).toFloat()
                val scaleY = (scaleState.i.value as Number).toFloat()
                val alpha = (fadeState.i.value as Number).toFloat()
                val layered = androidx.compose.ui.graphics.a_2.b(v1.m_2.f, scaleX, scaleY, alpha, 0.0f, null, 131064)
                val semanticsChanged = composer.g(selected) or composer.f(item) or composer.f(label)
                var semantics = composer.P()
                // The lambda passed to c3.m_2.a is rebuilt when selected, item or label changes.
                if (semanticsChanged || semantics === empty) {
                    semantics = eg.u_2(selected, label, item)
                    composer.m0(semantics)
                }
                val modifier = c3.m_2.a(layered, false, semantics as Function1<*, *>)
                // Emits the layout node holding the content.
                val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                val keyHash = i1.b_2.s(composer)
                val locals = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val factory = u2.j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                i1.b_2.C(composer, locals, u2.j_2.e)
                val setKeyHash = u2.j_2.g
                // The key hash is written only on the composer.S path or when the value read back
                // differs from keyHash, so an unchanged hash is not written again.
                if (composer.S || composer.P() != keyHash) {
                    LayoutHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                i1.b_2.C(composer, materialized, u2.j_2.d)
                // Content receives only the bits under mask 0xe of flags, which include the change
                // state worked out above.
                content.invoke(composer, flags and 0xe)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        else -> {
            val modifier = input as v1.p_2
            val composer = composerArg as i1.r_2
            val focusState = second as o0.p0_2
            val brush = first as c2.q0_2
            val textValue = third as k3.y_2
            val selection = textValue.b
            // Every path closes the group opened here: each branch opens its own group with b0 and
            // closes it with p(false), then the shared p(false) after the if closes this one.
            composer.b0(-84507373)
            val animate = composer.j(v2.p1_2.w) as Boolean
            val animateChanged = composer.g(animate)
            var drawStateValue = composer.P()
            val empty = i1.m_2.a
            // A change in the boolean read from v2.p1_2.w replaces drawState with a new x0.f_2
            // built from the current value.
            if (animateChanged || drawStateValue === empty) {
                drawStateValue = x0.f_2(animate)
                composer.m0(drawStateValue)
            }
            val drawState = drawStateValue as x0.f_2
            // 16L marks a brush without a usable color.
            val hasBrush = brush.a != 16L
            val result: v1.p_2
            // The draw modifier is built only when all four hold: the boolean behind v2.p1_2.t,
            // focusState.b(), f3.l0_2.c(selection) and a usable brush; if any one fails, the
            // result is v1.m_2.f.
            if ((composer.j(v2.p1_2.t) as v2.e2_2).a.value as Boolean && focusState.b() && f3.l0_2.c(selection) && hasBrush) {
                composer.b0(-707487962)
                val text = textValue.a
                val selectionRange = f3.l0_2(selection)
                val stateChanged = composer.h(drawState)
                var restartEffect = composer.P()
                if (stateChanged || restartEffect === empty) {
                    restartEffect = a0.m0_2(drawState, null, 29)
                    composer.m0(restartEffect)
                }
                i1.b_2.i(text, selectionRange, restartEffect as Function2<*, *, *>, composer)
                // A change to any of drawState, offset mapping, text value, focus state or brush
                // rebuilds the draw lambda, so drawing uses the current values.
                val drawChanged = composer.h(drawState) or composer.h(fourth as k3.s_2?) or composer.f(textValue) or composer.h(focusState) or composer.f(brush)
                val offsetMapping = fourth as k3.s_2?
                var draw = composer.P()
                if (drawChanged || draw === empty) {
                    draw = ao.a_2(drawState, offsetMapping, textValue, focusState, brush, 8)
                    composer.m0(draw)
                }
                result = androidx.compose.ui.draw.a_2.c(modifier, draw as Function1<*, *>)
                composer.p(false)
            } else {
                composer.b0(-705473241)
                composer.p(false)
                result = v1.m_2.f
            }
            composer.p(false)
            result
        }
    }
}
