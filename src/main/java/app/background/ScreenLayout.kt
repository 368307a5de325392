/*
 * Lays out content as a three-argument function taking a v1.p_2, an i1.r_2 and integer flags. It
 * wraps the v1.p_2 with a DrawerLambda of kind 0 over state, remembered through r.P and r.m0. It
 * then runs the same fixed call sequence as the other renderers before passing color, info and
 * content to g1.r0_2.b.
 */
package app.background

import hashing.HashUtil
import i1.p2_2

class ScreenLayout(
    val state: p2_2<*>,
    val color: Long,
    val info: f3.m0_2,
    val content: (Any?, Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        var intValue = (o2 as Number).toInt()
        val p = o as v1.p_2
        val r = o1 as i1.r_2
        // Fills bits 1 and 2 only when both are clear: 0 becomes 4 if r.f(p) is true, otherwise 2.
        if ((intValue and 6) == 0) intValue = intValue or if (r.f(p)) 4 else 2
        if (r.S(intValue and 1, (intValue and 19) != 18)) {
            val f = state
            val f1 = r.f(f)
            var o3 = r.P()
            // Reuses the remembered layer lambda unless the state changed
            if (f1 || o3 === i1.m_2.a) {
                o3 = DrawerLambda(state, 0)
                r.m0(o3)
            }
            val p1 = androidx.compose.ui.graphics.a_2.a(p, o3 as (Any?) -> Any?)
            val p0 = g0.n_2.d(v1.c_2.f, false)
            val s = i1.b_2.s(r)
            val o1v = r.l()
            val p3 = v1.a_2.c(r, p1)
            val b = u2.j_2.b
            r.f0()
            if (r.S) r.k(b) else r.p0()
            i1.b_2.C(r, p0, u2.j_2.f)
            i1.b_2.C(r, o1v, u2.j_2.e)
            val g = u2.j_2.g
            if (r.S || r.P() != s) HashUtil.applyKeyHash(s, r, s, g)
            i1.b_2.C(r, p3, u2.j_2.d)
            g1.r0_2.b(color, info, content, r, 0)
            r.p(true)
        } else r.V()
        return Unit
    }
}
