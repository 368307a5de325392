/*
 * Implements one three-argument function whose body is chosen by kind, using payload as the
 * captured value and receiver, composer and changed as call arguments cast to the types each kind
 * expects. Some kinds only emit content: text, a progress indicator, an icon or a nested lambda.
 * These return Unit. Other kinds build a value and return it. The values built by kinds 4 to 7 and
 * the default branch are cached by reading composerImpl.P(), comparing it by identity with the
 * empty sentinel, and storing a fresh value with m0. On every path, each b0 call is later matched
 * by a p(false).
 */
package app.ui5

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.mivodex.zeus.R
import java.io.File
import listing.ListingState
import app.exoplayer.PlaybackSpeed

/** Several composable lambdas sharing one class: [kind] selects the body, [payload] is the captured value. */
class ContentLambda2(@JvmField val kind: Int, @JvmField val payload: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2 returns a modifier built on the receiver, and kinds 4 to 7 and the default branch
     * return the value they built or cached. Kind 12 returns whatever IncomingFileCard returns,
     * and the rest return Unit. Each cast throws ClassCastException if the caller passes a value
     * of the wrong shape for the chosen kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Read once at the top and used by kinds 7 and 9 as the base value that further modifiers
        // are applied to.
        val modifierCompanion = v1.m_2.f
        // Kinds 0 and 10 OR this into flags when the receiver is reported as changed, and OR in 2
        // otherwise.
        val changedFlag = 4
        // Sentinel compared by identity with P() results; a match means nothing has been stored
        // yet, so the value must be created.
        val empty = i1.m_2.a
        when (kind) {
            0 -> {
                val scope = receiver as f1.b6_2
                val composerImpl = composer as i1.r_2
                var flags = (changed as Number).toInt()
                // The code checks the scope itself only when the caller left bits 1 and 2 (mask 6)
                // clear. Bit 3 (value 8) selects h instead of f for the comparison. For example,
                // changed = 0 with f returning false gives flags = 2.
                if ((flags and 6) == 0) {
                    val isChanged = if ((flags and 8) == 0) composerImpl.f(scope) else composerImpl.h(scope)
                    flags = flags or (if (!isChanged) 2 else changedFlag)
                }
                // With flags = 2, flags and 0x13 is 2, not 18, so the second argument is true.
                // Only values whose masked bits equal exactly 18 pass false.
                if (composerImpl.S(flags and 1, (flags and 0x13) != 18)) {
                    val text = payload as String
                    // Only the scope bits (flags and 0xe) are forwarded, combined with a fixed
                    // constant. The text reaches the call through the lambda keyed -999924215.
                    f1.z5_2.a(scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        q1.c_2.e(-999924215, f1.e0_2(2, text), composerImpl), composerImpl,
                        (flags and 0xe) or 0x30000000)
                } else {
                    // Taken when S returns false; the body is skipped and nothing new is emitted.
                    composerImpl.V()
                }
                return Unit
            }

            1 -> {
                val composerImpl = composer as i1.r_2
                val flags = (changed as Number).toInt()
                // The nested two-argument lambda is always called with 0 as its flags, never with
                // the incoming changed value.
                if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                    (payload as (Any?, Any?) -> Any?).invoke(composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            2 -> {
                val modifier = receiver as v1.p_2
                val composerImpl = composer as i1.r_2
                composerImpl.b0(-1498516085)
                // Scale and alpha use separate specs, from the FastSpatial and FastEffects tokens
                // respectively.
                val scaleSpec = f1.x2.n(h1.m_2.FastSpatial, composerImpl)
                val alphaSpec = f1.x2.n(h1.m_2.FastEffects, composerImpl)
                val transition = payload as y.r1
                val converter = y.d_2.j
                val currentState = transition.a
                val targetState = transition.d
                // Reads the transition's current state (a) and target state (d) as Booleans; a
                // non-Boolean value throws here. For example, current false and target true
                // animates scale from 0.8 to 1 and alpha from 0 to 1.
                val isCurrentVisible = currentState.z0() as Boolean
                composerImpl.b0(-1553362193)
                val initialScale: Float = if (isCurrentVisible) 1.0f else 0.8f
                composerImpl.p(false)
                val isTargetVisible = targetState.value as Boolean
                composerImpl.b0(-1553362193)
                val targetScale: Float = if (isTargetVisible) 1.0f else 0.8f
                composerImpl.p(false)
                transition.f()
                composerImpl.b0(386845748)
                composerImpl.p(false)
                val scale = y.u1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composerImpl, 196608)
                val isCurrentShown = transition.a.z0() as Boolean
                composerImpl.b0(2073045083)
                val initialAlpha: Float = if (isCurrentShown) 1.0f else 0.0f
                composerImpl.p(false)
                val isTargetShown = targetState.value as Boolean
                composerImpl.b0(2073045083)
                val targetAlpha: Float = if (isTargetShown) 1.0f else 0.0f
                composerImpl.p(false)
                transition.f()
                composerImpl.b0(-281714272)
                composerImpl.p(false)
                val alpha = y.u1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composerImpl, 196608)
                // The same animated scale value is used for both axes, and the animated alpha goes
                // in the third position; the remaining arguments are fixed.
                val result = androidx.compose.ui.graphics.a_2.b(modifier, (scale.S.value as Number).toFloat(),
                    (scale.S.value as Number).toFloat(), (alpha.S.value as Number).toFloat(), 0.0f,
                    null, 131064)
                composerImpl.p(false)
                return result
            }

            3 -> {
                val composerImpl = composer as i1.r_2
                val flags = (changed as Number).toInt()
                val speed = payload as PlaybackSpeed
                if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                    // DEFAULT is shown as a localized string resource. Any other speed is shown as
                    // its number followed by x, so a speed of 1.5 reads 1.5x.
                    if (speed == PlaybackSpeed.DEFAULT) {
                        composerImpl.b0(-153479636)
                        aa.e3_2.b(com.google.android.gms.internal.measurement.u3_2.S(R.string.default_playback_speed,
                            composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(-153354396)
                        aa.e3_2.b("${speed.speed}x", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                            0, 131070)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            4 -> {
                val composerImpl = composer as i1.r_2
                composerImpl.b0(788931215)
                val paddingValues = payload as g0.d0
                // A new g0.k1_2 is built only when f reports the padding values as changed or the
                // slot is still empty; otherwise the stored instance is returned again.
                val paddingChanged = composerImpl.f(paddingValues)
                var remembered = composerImpl.P()
                if (paddingChanged || remembered === empty) {
                    remembered = g0.k1_2(paddingValues)
                    composerImpl.m0(remembered)
                }
                val paddingModifier = remembered as g0.k1_2
                composerImpl.p(false)
                return paddingModifier
            }

            5 -> {
                val composerImpl = composer as i1.r_2
                composerImpl.b0(-1608161351)
                val offsetProvider = payload as (Any?) -> Any?
                val providerChanged = composerImpl.f(offsetProvider)
                var remembered = composerImpl.P()
                if (providerChanged || remembered === empty) {
                    remembered = g0.x_2(offsetProvider)
                    composerImpl.m0(remembered)
                }
                val offsetModifier = remembered as g0.x_2
                composerImpl.p(false)
                return offsetModifier
            }

            6 -> {
                val composerImpl = composer as i1.r_2
                composerImpl.b0(-1415685722)
                val insets = payload as g0.o1_2
                // Same cache pattern again, keyed on the insets object that is wrapped into
                // g0.o0_2.
                val insetsChanged = composerImpl.f(insets)
                var remembered = composerImpl.P()
                if (insetsChanged || remembered === empty) {
                    remembered = g0.o0_2(insets)
                    composerImpl.m0(remembered)
                }
                val insetsModifier = remembered as g0.o0_2
                composerImpl.p(false)
                return insetsModifier
            }

            7 -> {
                val composerImpl = composer as i1.r_2
                composerImpl.b0(1582736677)
                // Reads three values from the composer through j; kind 7 uses them to resolve the
                // style and to fill and refresh the cached measurer.
                val density = composerImpl.j(v2.p1_2.h) as r3.c_2
                val fontFamilyResolver = composerImpl.j(v2.p1_2.k) as j3.d_2
                val layoutDirection = composerImpl.j(v2.p1_2.n) as r3.n_2
                val style = payload as f3.m0_2
                // Uses non-short-circuit or, so both f and d run on every pass even when the first
                // already reports a change. The resolved style is recomputed when either the style
                // or the layout direction differs.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var resolvedStyleSlot = composerImpl.P()
                if (styleChanged || resolvedStyleSlot === empty) {
                    resolvedStyleSlot = f3.d0.i(style, layoutDirection)
                    composerImpl.m0(resolvedStyleSlot)
                }
                val resolvedStyle = resolvedStyleSlot as f3.m0_2
                val resolverChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
                var typefaceSlot = composerImpl.P()
                if (resolverChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val styleWeight = spanStyle.c
                    // A missing weight, font style or synthesis is replaced with a fixed default
                    // before the lookup, so the resolver never receives null for these three.
                    val weight = if (styleWeight == null) j3.k_2.U else styleWeight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    // The resolver must be a j3.e_2 at runtime; any other implementation of j3.d_2
                    // throws ClassCastException here.
                    typefaceSlot = (fontFamilyResolver as j3.e_2).b(fontFamily, weight, fontStyleValue, synthesisValue)
                    composerImpl.m0(typefaceSlot)
                }
                val typefaceState = typefaceSlot as i1.p2_2<Any?>
                var measurerSlot = composerImpl.P()
                // The measurer is created only once per slot. It is first filled from the
                // unresolved style, so the check below replaces d and f with the resolved style
                // whenever the two differ.
                if (measurerSlot === empty) {
                    val typeface = typefaceState.value
                    val newMeasurer = o0.j1_2()
                    measurerSlot = newMeasurer
                    newMeasurer.a = layoutDirection
                    newMeasurer.b = density
                    newMeasurer.c = fontFamilyResolver
                    newMeasurer.d = style
                    newMeasurer.e = typeface
                    newMeasurer.f = o0.z0_2.b(style, density, fontFamilyResolver)
                    composerImpl.m0(measurerSlot)
                }
                val measurer = measurerSlot as o0.j1_2
                val typeface = typefaceState.value
                // The stored measurer is updated in place rather than replaced. Whenever any of
                // the five inputs differs, f is recomputed from the new values so that it always
                // matches a through e.
                if (layoutDirection != measurer.a || density != measurer.b || fontFamilyResolver != measurer.c
                    || resolvedStyle != measurer.d || typeface != measurer.e) {
                    measurer.a = layoutDirection
                    measurer.b = density
                    measurer.c = fontFamilyResolver
                    measurer.d = resolvedStyle
                    measurer.e = typeface
                    measurer.f = o0.z0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                val measurerChanged = composerImpl.h(measurer)
                var measureSlot = composerImpl.P()
                // The measure function wrapping the measurer is rebuilt only when h reports a
                // change or the slot is empty.
                if (measurerChanged || measureSlot === empty) {
                    measureSlot = c0.t_2(15, measurer)
                    composerImpl.m0(measureSlot)
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.b(modifierCompanion,
                    measureSlot as Function3<Any?, Any?, Any?, Any?>)
                composerImpl.p(false)
                return layoutModifier
            }

            8 -> {
                val composerImpl = composer as i1.r_2
                val flags = (changed as Number).toInt()
                if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                    // Only the last path segment is shown, so /data/docs/a.txt displays a.txt.
                    val name = (payload as File).name
                    aa.e3_2.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            9 -> {
                val composerImpl = composer as i1.r_2
                val flags = (changed as Number).toInt()
                val center = v1.c_2.N
                val topStart = v1.c_2.f
                val state = payload as ListingState
                if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                    // Three cases follow. If not loaded, a box with an indicator is shown. If
                    // loaded with an empty item list, a box with the empty text is shown.
                    // Otherwise only an empty b0/p pair is emitted, so nothing is drawn here.
                    val isLoaded = state.isLoaded.value as Boolean
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    if (!isLoaded) {
                        composerImpl.b0(1810951993)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a,
                            60.0f)
                        val measurePolicy = g0.n_2.d(topStart, false)
                        val keyHash = composerImpl.T
                        // Folds the 64-bit T into 32 bits by XORing its high half into its low
                        // half. For example, T = 0x1_0000_0002 gives 0x1_0000_0003, and toInt
                        // keeps 3.
                        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = composerImpl.l()
                        val materialized = v1.a_2.c(composerImpl, boxModifier)
                        val constructor = u2.j_2.b
                        composerImpl.f0()
                        // The S field selects between k with the constructor and p0. Both branches
                        // are followed by the same property writes.
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.p0()
                        }
                        i1.b_2.C(composerImpl, measurePolicy, u2.j_2.f)
                        i1.b_2.C(composerImpl, localMap, u2.j_2.e)
                        val setCompositeKey = u2.j_2.g
                        // The key setter runs when S is set or when the stored value differs from
                        // compositeKey, so an unchanged key is not written again.
                        if (composerImpl.S || composerImpl.P() != compositeKey) {
                            wk.j_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
                        }
                        i1.b_2.C(composerImpl, materialized, u2.j_2.d)
                        val indicatorModifier = boxScope.a(modifierCompanion, center)
                        val indicatorColor = (composerImpl.j(aa.e0_2.a) as aa.c0_2).k()
                        uo.g0_2.a(indicatorModifier, 0.0f, 0, c2.u_2(indicatorColor), composerImpl, 0, 6)
                        // p(true) pairs with the f0 above and p(false) with the b0; dropping
                        // either leaves the two calls unbalanced.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else if ((state.items.value as List<*>).isEmpty()) {
                        composerImpl.b0(1811342717)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a,
                            60.0f)
                        val measurePolicy = g0.n_2.d(topStart, false)
                        val keyHash = composerImpl.T
                        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = composerImpl.l()
                        val materialized = v1.a_2.c(composerImpl, boxModifier)
                        val constructor = u2.j_2.b
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.p0()
                        }
                        i1.b_2.C(composerImpl, measurePolicy, u2.j_2.f)
                        i1.b_2.C(composerImpl, localMap, u2.j_2.e)
                        val setCompositeKey = u2.j_2.g
                        if (composerImpl.S || composerImpl.P() != compositeKey) {
                            wk.j_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
                        }
                        i1.b_2.C(composerImpl, materialized, u2.j_2.d)
                        val emptyText = com.google.android.gms.internal.measurement.u3_2.S(R.string.empty, composerImpl)
                        val textModifier = boxScope.a(modifierCompanion, center)
                        val textStyle = (composerImpl.j(aa.g3_2.a) as aa.f3_2).g
                        // Unlike the indicator box, the text takes its color from the same color
                        // scheme as the indicator but its style from aa.f3_2.
                        aa.e3_2.b(emptyText, textModifier, (composerImpl.j(aa.e0_2.a) as aa.c0_2).k(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, textStyle, composerImpl, 0, 0, 65528)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(1811791504)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            10 -> {
                val color = (receiver as c2.u_2).a
                val composerImpl = composer as i1.r_2
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    // The receiver is unwrapped to its a value, and e compares that value to pick
                    // 2 or 4 in the same way kind 0 does.
                    flags = flags or (if (!composerImpl.e(color)) 2 else changedFlag)
                }
                if (composerImpl.S(flags and 1, (flags and 0x13) != 18)) {
                    // Shifts flags left by 3 and keeps mask 0x70. For example, flags = 4 becomes
                    // 32 and flags = 2 becomes 16.
                    t0.l.b((payload as r0.d_2).c, color, composerImpl, (flags shl 3) and 0x70)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            11 -> {
                val composerImpl = composer as i1.r_2
                val flags = (changed as Number).toInt()
                if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                    val drawable = payload as Drawable
                    // The drawable is forwarded with a fixed 48; the incoming flags are not passed
                    // on.
                    t0.r_2.a.b(drawable, composerImpl, 48)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            // Kind 12, the card of a file a phone wants to send, is now IncomingFileCard.
            12 -> return IncomingFileCard(payload as app.request.PreviewHolder).invoke(receiver, composer, changed)

            else -> {
                // Every kind outside 0 to 12, including negative values, ends up here.
                val modifier = receiver as v1.p_2
                val composerImpl = composer as i1.r_2
                val manager = payload as z0.q0_2
                composerImpl.b0(1980580247)
                val density = composerImpl.j(v2.p1_2.h) as r3.c_2
                var sizeSlot = composerImpl.P()
                if (sizeSlot === empty) {
                    // The size state starts from r3.m_2(0L) and is created once; the same instance
                    // is handed to both lambdas built below.
                    sizeSlot = i1.b_2.x(r3.m_2(0L))
                    composerImpl.m0(sizeSlot)
                }
                val sizeState = sizeSlot as i1.a1<Any?>
                val managerChanged = composerImpl.h(manager)
                var positionSlot = composerImpl.P()
                // The position lambda is rebuilt only when h reports the manager as changed or the
                // slot is empty.
                if (managerChanged || positionSlot === empty) {
                    positionSlot = sc.e_2(26, manager, sizeState)
                    composerImpl.m0(positionSlot)
                }
                val positionProvider = positionSlot as () -> Any?
                val densityChanged = composerImpl.f(density)
                var sizeCallbackSlot = composerImpl.P()
                // The size callback is keyed on density alone, so a change of manager reuses the
                // old callback with the same shared state.
                if (densityChanged || sizeCallbackSlot === empty) {
                    sizeCallbackSlot = z0.u0_2(density, sizeState, 0)
                    composerImpl.m0(sizeCallbackSlot)
                }
                val sizeCallback = sizeCallbackSlot as (Any?) -> Any?
                z0.e0_2.a
                // The cached position lambda and size callback are combined and applied to the
                // receiver modifier, which is returned as the result.
                val result = v1.a_2.a(modifier, b0.h_2(positionProvider, sizeCallback))
                composerImpl.p(false)
                return result
            }
        }
    }
}
