/*
 * Wraps one captured Long in a one-argument function whose work depends on mode. Mode 0 delegates
 * to MessageExpiry, mode 1 draws through a path and c2.o_2 built from the value, and other modes
 * set d0.c on a c3.k_2.
 */
package app.browser.ui

import app.compose.lambdas.l2_2
import sorting.w_2
import graphics.DrawHelpers
import app.callbacks.c0_2
import z0.b0_2
import z0.d0

// Lambdas sharing one captured Long value, selected by mode
class TimestampLambda(
    val threshold: Long,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> return MessageExpiry(threshold).invoke(p1)
            1 -> {
                p1 as z1.c_2
                // radius is half the float whose bits are the high 32 bits of p1.f.g().
                val radius = Float.fromBits((p1.f.g() shr 32).toInt()) / 2.0f
                val path = DrawHelpers.createPath(p1, radius)
                val filter = c2.o_2(threshold, 5)
                return p1.b(l2_2(radius, path, filter, 2))
            }
            else -> {
                p1 as c3.k_2
                val key: w_2 = d0.c
                p1.e(key, z0.c0_2(c0_2.Cursor, threshold, b0_2.Middle, true))
                return Unit
            }
        }
    }

}
