package app.ui.actions

import c2.u_2
import i1.o1_2
import app.functions.p0_2
import uo.e0_2

class SurfaceContent2(
    val content: q1.b_2,
    val bordered: Boolean,
    val borderWidth: Float
) : kp.o_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val scope = o as g0.r_2
        val composer = o1 as i1.r_2
        val changed = o2 as Int
        // Skips the body only when the composer allows it; e.g. changed = 16 has bit 4 set and bit
        // 0 clear, which passes false.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Box holding the content, with a translucent border when bordered
            val base: v1.p_2 = v1.m_2.f
            val modifier: v1.p_2 = if (bordered) {
                a.a_2.n(base, 1f, u_2.b(0.7f, u_2.b), n0.f_2.a(borderWidth))
            } else {
                base
            }
            val measurePolicy: p0_2 = g0.n_2.d(v1.c_2.f, false)
            val key = composer.T
            // Folds the 64-bit key into an Int by xoring the high half into the low half; e.g. key
            // 0x1_0000_0002 gives 3.
            val compositeKeyHash = (key xor (key ushr 32)).toInt()
            val localMap: o1_2 = composer.l()
            val materialized: v1.p_2 = v1.a_2.c(composer, modifier)
            val factory: u2.i_2 = u2.j_2.b
            composer.f0()
            // A new node is built from the factory only while inserting; otherwise the existing
            // node is reused.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setCompositeKeyHash: u2.h_2 = u2.j_2.g
            // The hash is written only on insert or when it differs from the stored one.
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            content.invoke(androidx.compose.foundation.layout.b_2.a, composer, 6)
            composer.p(true)
        } else {
            composer.V()
        }
        return e0_2.a
    }
}
