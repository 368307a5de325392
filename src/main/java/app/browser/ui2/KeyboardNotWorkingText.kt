package app.browser.ui2

import app.ui.e3_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import compose.layout.i_2
import compose.layout.t_2
import compose.layout.v_2

/**
 * The keyboard prompt's popup content: "keyboard not working?" in white, 16 sp, in a padded column.
 * (Kind 2 of the R8-merged compose.layout.ComposeLambdaDispatcher, moved into its own class; the hub
 * hands it on.)
 */
class KeyboardNotWorkingText : kp.n_2 {
    override fun invoke(one: Any?, two: Any?): Any? {
        val composer = one as i1.r_2
        val changed = two as Int
        // The low two bits of changed feed this check. When it fails, only V is called and
        // nothing below runs.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val modifier: v1.p_2 = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 12f, 0.0f, 2), 0.0f, 8f, 1
            )
            val measurePolicy: v_2 = t_2.a(i_2.c, v1.c_2.V, composer, 0)
            val keyHashLong = composer.T
            // Folds the 64-bit value into an Int by XORing its halves, so
            // 0x0000000100000002 gives 1 xor 2 = 3.
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap: i1.o1_2 = composer.l()
            val materialized: v1.p_2 = v1.a_2.c(composer, modifier)
            val factory: u2.i_2 = u2.j_2.b
            // f0 must come before the C calls below, and p(true) ends this sequence, so
            // the two stay paired inside this branch.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setHash: u2.h_2 = u2.j_2.g
            // The hash update is skipped only when S is false and P already equals
            // keyHash.
            if (composer.S || composer.P() != keyHash) {
                wk.j_2.m(keyHash, composer, keyHash, setHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            val text = u3_2.S(R.string.ask_keyboard_not_working, composer)
            val fontSize = tt.d_2.u(16)
            val lineHeight = tt.d_2.u(18)
            val fontWeight = j3.k_2.V
            val style = f3.m0_2(0L, fontSize, fontWeight, null, 0L, null, 0, lineHeight, 16646137)
            e3_2.b(text, null, c2.u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
