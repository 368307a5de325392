/*
 * Acts as a two-argument function object whose kind chooses how a content value is emitted into
 * the i1.r_2 passed first, with the second argument read as integer flags. Kind 0 hands color and
 * content straight to g1.r0_2.c. Any other kind either lays out content with two values derived
 * from color and then renders BannerUi with null, or, when color equals the fixed constant,
 * renders BannerUi with content directly.
 */
package app.background

import banner.BannerUi
import hashing.HashUtil

class ContentBlock(val color: Long, val content: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val r = o as i1.r_2
                val intValue = (o1 as Number).toInt()
                // Both kinds gate on the flags in the same way: for example 2 gives r.S(0, false),
                // and when r.S returns false only r.V() runs.
                if (r.S(intValue and 1, (intValue and 3) != 2)) g1.r0_2.c(color, content as (Any?, Any?) -> Any?, r, 0)
                else r.V()
            }
            else -> {
                val r = o as i1.r_2
                val intValue = (o1 as Number).toInt()
                if (r.S(intValue and 1, (intValue and 3) != 2)) {
                    val i2 = color
                    if (i2 != 9205357640488583168L) {
                        r.b0(-1244013944)
                        val p = androidx.compose.foundation.layout.d_2.g(content as v1.p_2, r3.i_2.b(i2), r3.i_2.a(i2), 0.0f, 0.0f, 12)
                        val p0 = g0.n_2.d(v1.c_2.i, false)
                        // Folds the 64-bit r.T into 32 bits by xoring its high and low halves and
                        // truncating, so high half 1 and low half 2 give 3.
                        val i3 = r.T.let { (it ushr 32 xor it).toInt() }
                        val o1v = r.l()
                        val p1 = v1.a_2.c(r, p)
                        val b = u2.j_2.b
                        r.f0()
                        if (r.S) r.k(b) else r.p0()
                        i1.b_2.C(r, p0, u2.j_2.f)
                        i1.b_2.C(r, o1v, u2.j_2.e)
                        val g = u2.j_2.g
                        if (r.S || r.P() != i3) HashUtil.applyKeyHash(i3, r, i3, g)
                        i1.b_2.C(r, p1, u2.j_2.d)
                        BannerUi.render(null, r, 0, 1)
                        r.p(true)
                        r.p(false)
                    } else {
                        r.b0(-1243644858)
                        BannerUi.render(content as v1.p_2, r, 0, 0)
                        r.p(false)
                    }
                } else r.V()
            }
        }
        return Unit
    }
}
