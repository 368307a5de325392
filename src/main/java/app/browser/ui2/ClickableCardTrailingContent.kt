package app.browser.ui2

/**
 * A suggestion card's trailing content: a row with up to two small buttons, one for each action that
 * is given: the first shows the edit icon, the second the delete icon (the toolbar's ToolbarIcons
 * kinds 4 and 5, the contents R8 kept as its static fields).
 * (Kind 0 of the R8-merged app.browser.ui2.ButtonContentFunction, moved into its own class; the hub
 * hands it on.)
 */
class ClickableCardTrailingContent(
    @JvmField val first: Function0<*>?,
    @JvmField val second: Function0<*>?,
) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.r_2
        val changed = p2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = g0.e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
            val keyHash = composer.T
            // The 64-bit key hash is folded into an Int. For example, 0x00000001_00000002
            // becomes 1 xor 2 = 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.l()
            val baseModifier = v1.m_2.f
            val materializedModifier = v1.a_2.c(composer, baseModifier)
            val factory = u2.j_2.b
            composer.f0()
            // A new node is created when inserting; otherwise the existing node is reused.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, u2.j_2.f)
            i1.b_2.C(composer, locals, u2.j_2.e)
            val setHash = u2.j_2.g
            // The hash is written only on insert or when the stored value differs, which
            // avoids redundant writes on recomposition.
            if (composer.S || composer.P() != hash) {
                wk.j_2.m(hash, composer, hash, setHash)
            }
            i1.b_2.C(composer, materializedModifier, u2.j_2.d)
            val onFirst = first
            // Each branch opens and closes its own group with a distinct key. This keeps
            // the group structure balanced whether or not the button is shown.
            if (onFirst == null) {
                composer.b0(-1384406000)
                composer.p(false)
            } else {
                composer.b0(-1384405999)
                val background = c2.u_2.k
                val buttonModifier = androidx.compose.foundation.a_2.b(baseModifier, background, n0.f_2.a)
                val contentColor = c2.u_2.g
                up.q1_2.c(
                    buttonModifier, onFirst, false, false, false, null, 0L, 0L,
                    aa.j0_2.b(background, c2.u_2.b(0.3f, composer.j(aa.e0_2.a).h()), 0L, contentColor, 0L, composer, 244),
                    false, 0L, null, editIconContent, composer, 0, 24576, 15868
                )
                composer.p(false)
            }
            val onSecond = second
            if (onSecond == null) {
                composer.b0(-1383496150)
                composer.p(false)
            } else {
                composer.b0(-1383496149)
                val background = c2.u_2.k
                val buttonModifier = androidx.compose.foundation.a_2.b(baseModifier, background, n0.f_2.a)
                val contentColor = c2.u_2.g
                up.q1_2.c(
                    buttonModifier, onSecond, false, false, false, null, 0L, 0L,
                    aa.j0_2.b(background, c2.u_2.b(0.3f, composer.j(aa.e0_2.a).h()), 0L, contentColor, 0L, composer, 244),
                    false, 0L, null, deleteIconContent, composer, 0, 24576, 15868
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            // When the check fails, the whole body is skipped.
            composer.V()
        }
        return Unit
    }
}
