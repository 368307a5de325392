/*
 * Acts as a three-argument function over one state holder, where mode picks which piece of the
 * tabs screen is emitted through the i1.r_2 passed second, with Int flags passed third. Modes 0 to
 * 3 show text from state.value read as a Boolean, a count or a Uri. Modes 4 and 5 build box nodes
 * by hand around an icon with a label or an action row. Other modes pass state.value to
 * androidx.compose.animation.a_2.a. Each mode casts state.value to its own type, so a mismatched
 * state makes the cast throw.
 */
package app.browser.ui

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import c2.k0_2
import c2.u_2
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.play_billing.o1_2
import controls.TabControls
import f3.m0_2
import compose.layout.t_2
import compose.layout.v_2
import app.background.i0_2
import i1.p2_2
import app.functions.p0_2
import tabs.TabLambdas

class TabsScreenLambda(
    val state: p2_2<Any?>,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(bs: Any?, comp: Any?, params: Any?): Any? {
        comp as i1.r_2
        params as Int
        when (mode) {
            0 -> {
                // Content is emitted only when comp.S returns true. Its second argument is false
                // just when bit 4 of params is set and bit 0 is clear: params=16 gives false,
                // params=17 gives true. Otherwise each mode only calls comp.V.
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    // True shows the literal BACK and false shows the close string. Each branch
                    // pairs its own b0 number with p(false), so either path opens and closes once.
                    if (state.value as Boolean) {
                        comp.b0(440517569)
                        e3_2.b("BACK", null, u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 390, 0, 131066)
                        comp.p(false)
                    } else {
                        comp.b0(440685124)
                        e3_2.b(
                            u3_2.S(R.string.close, comp), null, u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, comp, 384, 0, 131066
                        )
                        comp.p(false)
                    }
                } else {
                    comp.V()
                }
                return Unit
            }
            1 -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    val currSize = (state.value as Number).toInt()
                    // Only a count of 0, say after the last tab is gone, shows the empty string,
                    // padded by 16f and styled from two values read through comp.j. A count such
                    // as 3 still opens and closes a b0 group but emits nothing.
                    if (currSize == 0) {
                        comp.b0(979817098)
                        val text = u3_2.S(R.string.empty, comp)
                        val style = m0_2.a(
                            (comp.j(g3_2.a) as f3_2).h, (comp.j(aa.e0_2.a) as c0_2).k(), 0L, null, null,
                            null, 0L, 0L, null, null, 16777214
                        )
                        e3_2.b(
                            text, androidx.compose.foundation.layout.a_2.l(v1.m_2.f, 16f), 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, style, comp, 48, 0, 65532
                        )
                        comp.p(false)
                    } else {
                        comp.b0(980124091)
                        comp.p(false)
                    }
                } else {
                    comp.V()
                }
                return Unit
            }

            2 -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    val modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.l(v1.m_2.f, 20f), 360f
                    )
                    val item = state.value as Uri
                    // The Uri's string and 2000 go to cs.o_2.N0. Its result is passed to o1_2.f
                    // with the 20f/360f modifier.
                    val message = cs.o_2.N0(2000, item.toString())
                    val white = u_2.f
                    o1_2.f(modifier, message, c2.o_2(white, 5), false, comp, 390, 8)
                } else {
                    comp.V()
                }
                return Unit
            }

            3 -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    val group = (state.value as Uri).toString()
                    val color = k0_2.d(4283417591L)
                    e3_2.b(
                        group, androidx.compose.foundation.layout.d_2.a, color, 0L, null, 0L, q3.k_2(3), 0L, 2,
                        false, 3, 0, null, null, comp, 432, 3120, 120312
                    )
                } else {
                    comp.V()
                }
                return Unit
            }

            4 -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    // Box filling the width
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy: p0_2 = g0.n_2.d(v1.c_2.N, false)
                    val boxKey = comp.T
                    // Folds the Long comp.T into an Int by xoring its high half into its low half.
                    // For example, T = 0x5_0000_0003 gives 3 xor 5 = 6, so boxHash is 6. The
                    // column below repeats the same fold.
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = comp.l()
                    val boxModifier = v1.a_2.c(comp, fillWidth)
                    val createNode = u2.j_2.b
                    // After f0, a node is created with createNode when the comp.S property is
                    // true, otherwise p0 is called. Policy, locals, hash and modifier are then set
                    // in that order.
                    comp.f0()
                    if (comp.S) {
                        comp.k(createNode)
                    } else {
                        comp.p0()
                    }
                    val setPolicy = u2.j_2.f
                    i1.b_2.C(comp, boxPolicy, setPolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(comp, boxLocals, setLocals)
                    val setHash = u2.j_2.g
                    // The hash is written only when comp.S is true or comp.P holds a different
                    // value than boxHash.
                    if (comp.S || comp.P() != boxHash) {
                        wk.j_2.m(boxHash, comp, boxHash, setHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(comp, boxModifier, setModifier)

                    // Column centered horizontally
                    val columnPolicy: v_2 = t_2.a(g0.i_2.c, v1.c_2.W, comp, 48)
                    val columnKey = comp.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals: i1.o1_2 = comp.l()
                    val modifier = v1.m_2.f
                    val columnModifier = v1.a_2.c(comp, modifier)
                    comp.f0()
                    if (comp.S) {
                        comp.k(createNode)
                    } else {
                        comp.p0()
                    }
                    i1.b_2.C(comp, columnPolicy, setPolicy)
                    i1.b_2.C(comp, columnLocals, setLocals)
                    if (comp.S || comp.P() != columnHash) {
                        wk.j_2.m(columnHash, comp, columnHash, setHash)
                    }
                    i1.b_2.C(comp, columnModifier, setModifier)

                    val iconModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.l(modifier, 10f), 30f
                    )
                    // Icon and label share the close-all-tabs string. The icon's last value comes
                    // from state.value as u_2, so this mode needs a u_2 state.
                    n0_2.b(
                        ri.f_2.X(), u3_2.S(R.string.close_all_tabs, comp), iconModifier,
                        (state.value as u_2).a, comp, 384, 0
                    )
                    e3_2.b(
                        u3_2.S(R.string.close_all_tabs, comp), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, (comp.j(g3_2.a) as f3_2).h, comp, 0, 0, 65534
                    )
                    // These two p(true) calls close the column and then the box, matching the two
                    // f0 calls in reverse order.
                    comp.p(true)
                    comp.p(true)
                } else {
                    comp.V()
                }
                return Unit
            }

            5 -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    val padding = 12f
                    val modifier = v1.m_2.f
                    val boxModifier = androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 180f
                    )
                    val boxPolicy: p0_2 = g0.n_2.d(v1.c_2.N, false)
                    val boxKey = comp.T
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = comp.l()
                    val materialized = v1.a_2.c(comp, boxModifier)
                    val createNode = u2.j_2.b
                    comp.f0()
                    if (comp.S) {
                        comp.k(createNode)
                    } else {
                        comp.p0()
                    }
                    i1.b_2.C(comp, boxPolicy, u2.j_2.f)
                    i1.b_2.C(comp, boxLocals, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (comp.S || comp.P() != boxHash) {
                        wk.j_2.m(boxHash, comp, boxHash, setHash)
                    }
                    i1.b_2.C(comp, materialized, u2.j_2.d)
                    val horizontal = 16f
                    val contentModifier = androidx.compose.foundation.layout.a_2.p(
                        modifier, horizontal, 0.0f, horizontal, padding, 2
                    )
                    val height = 64f
                    val current = state
                    val changed = comp.f(current)
                    var onClick = comp.P()
                    // onClick is rebuilt as i0_2(state, 7) and stored with comp.m0 only when
                    // comp.f reports state changed or comp.P returns the i1.m_2.a marker.
                    // Otherwise the stored Function0 is handed to ActionRow again.
                    if (changed || onClick === i1.m_2.a) {
                        onClick = i0_2(current, 7)
                        comp.m0(onClick)
                    }
                    TabControls.ActionRow(height, 384, comp, onClick as Function0<*>, contentModifier)
                    // One p(true) closes the single box opened by f0 here. Unlike mode 4, there is
                    // no inner column.
                    comp.p(true)
                } else {
                    comp.V()
                }
                return Unit
            }

            else -> {
                if (comp.S(params and 0b1, params and 0b10001 != 0b00010000)) {
                    // Every mode not matched above, negative ones included, lands here and passes
                    // state.value unchanged with an empty string and TabLambdas.crossfadeContent.
                    androidx.compose.animation.a_2.a(
                        state.value, null, null, null, "", null, TabLambdas.crossfadeContent, comp,
                        1597440, 46
                    )
                } else {
                    comp.V()
                }
                return Unit
            }
        }
    }

}
