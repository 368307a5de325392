/*
 * Emits one layout node around a child content lambda, with variant choosing the modifier. Every
 * branch runs the same steps on the incoming i1.r_2: the S guard, f0, k with factory u2.j_2.b or
 * p0, four i1.b_2.C calls with an optional wk.j_2.m call, the child content, then p(true).
 * Variants 0 and 1 add a horizontal alignment and variants 2 to 4 use v1.m_2.f unchanged. Any
 * other variant passes the modifier with the string "Container" through a_2.c and passes true to
 * g0.n_2.d.
 */
package app.ui5

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Is itself a (i1.r_2, Int) -> Unit, so an instance can be passed wherever such a lambda is
 * expected. Variant is fixed at construction, and any value outside 0 to 4, negatives included,
 * takes the else branch.
 */
class ColumnContentLambda(
    val variant: Int,
    val content: (i1.r_2, Int) -> Unit,
) : (i1.r_2, Int) -> Unit {
    /**
     * Each branch passes two things to S: the lowest bit of p2, and whether the two low bits of p2
     * differ from 2. For example, p2 = 2 gives S(0, false), p2 = 3 gives S(1, true) and p2 = 0
     * gives S(0, true). When S returns false only V is called and content never runs.
     */
    override fun invoke(p1: i1.r_2, p2: Int) {
        when (variant) {
            0 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Variant 0 combines v1.m_2.f with f1.k_2.f through a_2.k, then appends a
                    // HorizontalAlignElement holding v1.c_2.W after it.
                    val modifier = androidx.compose.foundation.layout.a_2.k(v1.m_2.f, f1.k_2.f)
                    val alignment = v1.c_2.W
                    val alignedModifier = modifier.a(HorizontalAlignElement(alignment))
                    // All branches except else pass false here. The key hash, local map and
                    // materialized modifier that follow are each passed to a C call below,
                    // alongside a u2.j_2 field.
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, alignedModifier)
                    val factory = u2.j_2.b
                    composer.f0()
                    // The property S is read separately from the S(Int, Boolean) call above. True
                    // selects k with the factory and false selects p0, and the same property later
                    // forces the key hash step.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    // wk.j_2.m runs only when the property S is true or P() differs from the hash
                    // computed above, so a matching value from P() skips this call.
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    // Content gets 0 as its second argument whatever p2 was, so if it is another
                    // such lambda its guard sees S(0, true). It runs after all the C calls and
                    // before p(true), the last call in the branch.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Variant 1 starts from LayoutWeightElement with weight 1.0f and fill false
                    // instead of v1.m_2.f and combines it with f1.k_2.h. It then aligns with
                    // v1.c_2.V instead of v1.c_2.W.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        LayoutWeightElement(1.0f, false),
                        f1.k_2.h
                    )
                    val alignment = v1.c_2.V
                    val alignedModifier = modifier.a(HorizontalAlignElement(alignment))
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, alignedModifier)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            2 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Variants 2, 3 and 4 are the same line for line: v1.m_2.f is materialized
                    // with no weight or alignment. A change meant for all three must be made in
                    // each.
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, v1.m_2.f)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            3 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, v1.m_2.f)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            4 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, v1.m_2.f)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The fallback passes v1.m_2.f and the string "Container" to
                    // androidx.compose.ui.layout.a_2.c. It is the only branch that passes true to
                    // g0.n_2.d.
                    val modifier = androidx.compose.ui.layout.a_2.c(v1.m_2.f, "Container")
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, true)
                    val compositeKeyHash = i1.b_2.s(composer)
                    val compositionLocalMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, modifier)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, compositionLocalMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    i1.b_2.C(composer, materializedModifier, u2.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
        }
    }
}
