/*
 * Composes a layout node aligned by HorizontalAlignElement and, inside it, calls z5_2.b with a
 * position provider, a tooltip lambda carrying the localized drag handle description, a d6_2 state
 * and the caller's content. The provider and state are kept across recompositions and rebuilt with
 * composer.m0 only when their keys change or the slot still holds i1.m_2.a.
 */
package app.ui5

import androidx.compose.foundation.layout.HorizontalAlignElement
import com.mivodex.zeus.R
import app.ui5.a6_2
import app.ui5.d6_2
import app.ui5.d_2
import app.ui5.n3_2
import app.ui5.z5_2
import layout.LayoutHelpers

// 300 ms tween.
@JvmField
val dragSpring: y.v1_2 = y.d_2.q(300, 0, y.y_2.a, 2)

// Centers the content horizontally and wraps it in a tooltip showing the drag handle description.
fun render(content: q1.b_2, composer: i1.r_2, changed: Int) {
    composer.d0(1033612924)
    if (composer.S(changed and 1, changed and 0x13 != 18)) {
        val description = g1.g0_2.f(R.string.m3c_bottom_sheet_drag_handle_description, composer)
        val alignment = v1.c_2.W
        val element = HorizontalAlignElement(alignment)
        val measurePolicy = g0.n_2.d(v1.c_2.f, false)
        val keyHash = i1.b_2.s(composer)
        val locals = composer.l()
        val materialized = v1.a_2.c(composer, element)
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
        if (composer.S || composer.P() != keyHash) {
            LayoutHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        i1.b_2.C(composer, materialized, u2.j_2.d)
        // The offset is z5_2.a converted through the value read from v2.p1_2.h, and a6_2 is
        // rebuilt only when that converted offset changes.
        val offset = (composer.j(v2.p1_2.h) as r3.c_2).b0(z5_2.a)
        val offsetChanged = composer.d(offset)
        var provider = composer.P()
        val empty = i1.m_2.a
        if (offsetChanged || provider === empty) {
            provider = a6_2(offset)
            composer.m0(provider)
        }
        val positionProvider = provider as a6_2
        val tooltip = q1.c_2.e(2059851063, n3_2(0, description), composer)
        val motion = g1.p_2.a
        // composer.g(false) always receives the same constant, so in practice only a change of
        // motion rebuilds tooltipState.
        val stateChanged = composer.g(false) or composer.f(motion)
        var tooltipState = composer.P()
        if (stateChanged || tooltipState === empty) {
            tooltipState = d6_2(motion)
            composer.m0(tooltipState)
        }
        z5_2.b(positionProvider, tooltip, tooltipState as d6_2, null, false, content, composer, 100663344)
        composer.p(true)
    } else {
        composer.V()
    }
    // When composer.t() returns a scope, its d field stores a d_2 built from the same content and
    // changed values that this call received.
    val scope = composer.t()
    if (scope != null) {
        scope.d = d_2(content, changed, 1, false)
    }
}
