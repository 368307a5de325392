/*
 * Passes the text and color to e3_2.b, using the h field of the f3_2 returned by p2.j(g3_2.a) as
 * its style. It then passes the icon to n0_2.b with a start padding modifier. The same p3 check as
 * the other wrappers decides whether this happens or p2.V is called.
 */
package app.ui.actions

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import compose.layout.g1_2
import i1.r_2
import i2.f_2

class ElevatedButtonContent(
    private val text: String,
    private val color: Long,
    private val icon: f_2,
) : Function3<g1_2, r_2, Int, Unit> {
    override fun invoke(p1: g1_2, p2: r_2, p3: Int) {
        if (p2.S(p3 and 1, (p3 and 17) != 16)) {
            val style = (p2.j(g3_2.a) as f3_2).h
            e3_2.b(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, p2, 0, 0, 65530)
            // Icon placed after the label with a start padding of 8
            val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 8.0F, 0.0F, 0.0F, 0.0F, 14)
            n0_2.b(icon, null, modifier, 0L, p2, 432, 8)
        } else {
            p2.V()
        }
    }
}
