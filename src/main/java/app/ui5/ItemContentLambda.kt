/*
 * Renders a text slot in one of four ways chosen by variant, each drawing on a different field of
 * the f1.y0_2 style. Variants 0 and 2 hand textContent straight to f1.g1_2.c. Variant 1 and the
 * else branch first emit a padded node through the same call sequence as ColumnContentLambda, then
 * place the text inside it.
 */
package app.ui5

class ItemContentLambda(
    val style: f1.y0_2,
    val textContent: (i1.r_2, Int) -> Unit,
    val variant: Int,
) : (i1.r_2, Int) -> Unit {
    /**
     * Any variant other than 0, 1 or 2 takes the else branch. Each branch passes the lowest bit of
     * p2 and whether its two low bits differ from 2 to S, and calls only V when S returns false.
     */
    override fun invoke(p1: i1.r_2, p2: Int) {
        when (variant) {
            0 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Variant 0 pairs style.b with h1.l.k. Variant 2 does the same with style.e
                    // and h1.l.p, and both pass 48 as the last argument.
                    f1.g1_2.c(
                        style.b,
                        h1.l.k,
                        textContent,
                        composer,
                        48
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padding = f1.g1_2.e
                    // Here only the third float, f1.g1_2.e, is nonzero, while the else branch sets
                    // only the second float, f1.g1_2.f. The trailing 11 and 14 also differ between
                    // the two calls.
                    val modifier = androidx.compose.foundation.layout.a_2.p(
                        v1.m_2.f,
                        0.0f,
                        0.0f,
                        padding,
                        0.0f,
                        11
                    )
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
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
                    val contentLocal = f1.d0.a
                    // Unlike the other branches, this one does not call f1.g1_2.c. It pairs
                    // style.c with f1.d0.a through ef.c0_2.m and passes that pair, textContent and
                    // the flag 8 to i1.b_2.a.
                    i1.b_2.a(ef.c0_2.m(style.c, contentLocal), textContent, composer, 8)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            2 -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    f1.g1_2.c(
                        style.e,
                        h1.l.p,
                        textContent,
                        composer,
                        48
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = p1
                val changed = p2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padding = f1.g1_2.f
                    val modifier = androidx.compose.foundation.layout.a_2.p(
                        v1.m_2.f,
                        padding,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    val boxMeasurePolicy = g0.n_2.d(v1.c_2.f, false)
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
                    // The else branch runs f1.g1_2.c with style.f and h1.l.s after the C calls and
                    // before p(true), between the same f0 and p(true) pair that frames content in
                    // variant 1.
                    f1.g1_2.c(
                        style.f,
                        h1.l.s,
                        textContent,
                        composer,
                        48,
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
        }
    }
}
