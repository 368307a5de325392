/*
 * Draws small text pieces chosen by variant. Variant 0 shows the text alone with a style read
 * through composer.j. Variant 1 builds one layout node holding the text followed by an icon. Any
 * other value shows a shortened host name as a label with its own color, weight and style on a
 * shaded, shaped background.
 */
package app.ui.home

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import c2.k0_2
import c2.u_2
import com.google.android.gms.internal.measurement.x4_2
import compose.layout.e1_2
import nodes.NodeUpdates
import v1.m_2

class KeypadContent(
    val text: String?,
    val variant: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(g3_2.a) as f3_2).g
                    e3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 8f
                    val modifier = m_2.f
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, 12f, spacing)
                    val verticalAlignment = v1.c_2.T
                    // This measure policy, together with the calls from composer.f0 down to
                    // composer.p(true), makes the node that holds the text and icon. Those calls
                    // must keep this order.
                    val measurePolicy = e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
                    val compoundKey = composer.T
                    // Folds the 64-bit key into an Int by xoring the upper 32 bits into the lower
                    // 32. For example, 0x0000000500000003 gives 5 xor 3 = 6.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, padded)
                    val factory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    e3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // spacing is used both in the padded modifier and as the leading argument of
                    // the icon's a_2.p call, so changing it moves both.
                    n0_2.b(x4_2.q(), null,
                            androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.p(modifier, spacing,
                            0.0f, 0.0f, 0.0f, 14), 30f), 0L, composer, 432, 8)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = composerArg as i1.r_2
                // Show the bare host, without a leading "www." or "m."
                val host = text!!.removePrefix("www.").removePrefix("m.")
                val textColor = u_2.f
                val style = (composer.j(g3_2.a) as f3_2).l_2
                val fontWeight = j3.k_2.X
                val background = u_2.b(0.8f, u_2.b)
                val shape = k0_2.a
                e3_2.b(host,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(m_2.f, background, shape), 4f,
                        2f).a(androidx.compose.foundation.layout.d_2.a), textColor, 0L, fontWeight, 0L, q3.k_2(3), 0L, 2, false,
                        1, 0, null, style, composer, 197040, 3120, 54744)
            }
        }
    }
}
