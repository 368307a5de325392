/*
 * Acts as a three-argument function over one HostConfig, with mode picking what is emitted: mode 0
 * passes a callback built from the item to AppHelpers.HostConfigContent, and any other mode shows
 * the item serialized to JSON as text inside a padded box. The second argument must be an i1.r_2
 * and the third an Int, or the casts throw.
 */
package app.browser.ui

import app.data.y_2
import c2.u_2
import app.ads2.HostConfig
import app.ui5.u5_2
import app.support.AppHelpers

class DialogLambda(
    val item: HostConfig,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p2 as i1.r_2
        p3 as Int
        when (mode) {
            0 -> {
                // Content is emitted only when p2.S returns true. Its second argument is false
                // just when bit 4 of p3 is set and bit 0 is clear: p3=16 gives 16 and 17 = 16, so
                // false, while p3=17 gives true. Otherwise only p2.V runs.
                if (p2.S(p3 and 0b1, p3 and 0b10001 != 0b00010000)) {
                    val arg = item
                    val params = p2.h(arg).let {
                        var curr = p2.P()
                        // The value stored through p2.m0 is reused. It is replaced by y_2(24,
                        // item) only when p2.h reports the item changed or p2.P returns the
                        // i1.m_2.a marker.
                        if (it || curr === i1.m_2.a) {
                            curr = y_2(24, arg)
                            p2.m0(curr)
                        }
                        curr as Function1<*, *>
                    }
                    AppHelpers.HostConfigContent(null, null, null, null, null, null, false, null, params, p2, 0, 0b111111111)
                } else {
                    p2.V()
                }
                return Unit
            }
            else -> {
                if (p2.S(p3 and 0b1, p3 and 0b10001 != 0b00010000)) {
                    val spacing = 8f
                    val modifier = androidx.compose.foundation.layout.a_2.l(v1.m_2.f, spacing)
                        .a(androidx.compose.foundation.layout.d_2.a)
                    val textColor = u_2.f
                    val borderColor = u_2.b(0.3f, textColor)
                    val corner = 4f
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            a.a_2.n(modifier, 1f, borderColor, n0.f_2.a(corner)),
                            u_2.b,
                            n0.f_2.a(corner)
                        ),
                        spacing
                    )
                    // Pretty-print the item as JSON
                    val builder = bn.m_2()
                    builder.j = true
                    val json: String = builder.a().g(item)
                    u5_2.a(json, boxModifier, textColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, p2, 384, 0, 262136)
                } else {
                    p2.V()
                }
                return Unit
            }
        }
    }
}
