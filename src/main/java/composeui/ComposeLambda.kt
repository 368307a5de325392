/*
 * Bundles many two-argument callbacks into one Function2 whose behaviour is chosen by kind, with
 * first and second holding the captured values that each branch casts to the type it needs. Kind 0
 * returns a Boolean from an equality test. Every other branch casts p1 to r_2 and p2 to a Number
 * of flag bits, returns Unit, and calls V on p1 when its check on those bits fails. Kinds 1, 2, 3,
 * 5 and 7 share one call sequence: f0, then k or p0, three C calls, the captured content, and
 * finally p(true). The remaining kinds mostly forward straight to a captured callable.
 */
package composeui

import app.data.t0_2
import app.ui2.q_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.google.android.gms.internal.measurement.x4_2
import app.ui5.f3_2
import app.ui5.p4_2
import compose.layout.f1_2
import compose.layout.h1_2
import compose.layout.z0_2
import app.background.o0_2
import i1.p2_2
import i1.r_2
import k0.r0_2
import k0.s_2
import k0.u_2
import k0.z_2

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any kind outside 0 to 13, negative values included, runs the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val old = first as aq.b_2
            val new = second as aq.b_2
            val classOrPackageFragment = p1 as aq.k_2
            // The casts are to non-null types, so a null or differently typed argument throws
            // instead of giving false; otherwise the result is true only when p1 equals first and
            // p2 equals second.
            val owner = p2 as aq.k_2
    (classOrPackageFragment == old) && (owner == new)
        }
        1 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            // The check receives the low bit and whether the low two bits differ from 2: changed =
            // 1 gives 1 and true, while changed = 2 or 6 gives 0 and false.
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val modifier = androidx.compose.foundation.layout.a_2.k(v1.m_2.f, f1.k_2.g).a(
                    HorizontalAlignElement(
                        if (first == null) {
                            v1.c_2.V
                        } else {
                            v1.c_2.W
                        },
                    ),
                )
                val content = second as Function2<r_2, Int, Unit>
                val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                val localMap = i1.b_2.s(composer)
                val localContext = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val factory = u2.j_2.b
                composer.f0()
                // The property S, distinct from the two-argument S above, decides whether the
                // factory goes to k or p0 runs instead; exactly one of them follows f0.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                // Each C call pairs a value with its own u2.j_2 slot: f for the measure policy, e
                // for localContext and d for the modifier. Every kind that runs this sequence
                // keeps the same order.
                i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                i1.b_2.C(composer, localContext, u2.j_2.e)
                val block = u2.j_2.g
                // m runs when S is true or P() returns something other than localMap; with S false
                // and an equal result it is skipped.
                if (composer.S || composer.P() != localMap) {
                    wk.j_2.m(localMap, composer, localMap, block)
                }
                i1.b_2.C(composer, materialized, u2.j_2.d)
                content.invoke(composer, 0)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        2 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val c = f1.o_2.c
                val d = f1.o_2.d
                val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.a(v1.m_2.f, c, d), first as z0_2)
                val arrangement = g0.i_2.d
                val content = second as q1.b_2
                // Unlike the other kinds that run this sequence, the measure policy comes from
                // g0.e1_2.a with the arrangement g0.i_2.d, v1.c_2.T and the constant 54.
                val measurePolicy: f1_2 = g0.e1_2.a(arrangement, v1.c_2.T, composer, 54)
                val localMap = i1.b_2.s(composer)
                val localContext = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val factory = u2.j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                i1.b_2.C(composer, localContext, u2.j_2.e)
                val block = u2.j_2.g
                if (composer.S || composer.P() != localMap) {
                    wk.j_2.m(localMap, composer, localMap, block)
                }
                i1.b_2.C(composer, materialized, u2.j_2.d)
                // content receives h1_2.a and flag 6, whereas kind 1 calls its content with only
                // the composer and 0.
                content.invoke(h1_2.a, composer, 6)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        3 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val content = first as q1.b_2
                val item = second as f3_2
                val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                val localMap = i1.b_2.s(composer)
                val localContext = composer.l()
                val modifier = v1.a_2.c(composer, v1.m_2.f)
                val factory = u2.j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                i1.b_2.C(composer, localContext, u2.j_2.e)
                val block = u2.j_2.g
                if (composer.S || composer.P() != localMap) {
                    wk.j_2.m(localMap, composer, localMap, block)
                }
                i1.b_2.C(composer, modifier, u2.j_2.d)
                content.invoke(item, composer, 6)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        // Kinds 4, 6, 8 and 10 skip the shared sequence: once the check passes they call first
        // with second and the composer. They differ only in the type second is cast to and in the
        // flag, which is 6 for kind 8 and 0 otherwise.
        4 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                (first as q1.b_2).invoke(second as p4_2, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        5 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val old = first as i1.a1<Any?>
                var remembered = composer.P()
                // A new q_2 built from old and 24 is created and passed to m0 only when P()
                // returns i1.m_2.a; any other result of P() is reused as it is.
                if (remembered == i1.m_2.a) {
                    remembered = q_2(old, 24)
                    composer.m0(remembered)
                }
                val modifier = androidx.compose.ui.layout.a_2.d(v1.m_2.f, remembered as Function1<Any?, Unit>)
                val content = second as q1.b_2
                val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                val localMap = i1.b_2.s(composer)
                val localContext = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val factory = u2.j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                i1.b_2.C(composer, localContext, u2.j_2.e)
                val block = u2.j_2.g
                if (composer.S || composer.P() != localMap) {
                    wk.j_2.m(localMap, composer, localMap, block)
                }
                i1.b_2.C(composer, materialized, u2.j_2.d)
                content.invoke(composer, 0)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        6 -> {
            val old = p1 as r_2
            val old_ = (p2 as Number).toInt()
            if (old.S(old_ and 1, (old_ and 3) != 2)) {
                (first as q1.b_2).invoke(second as androidx.compose.foundation.layout.c_2, old, 0)
            } else {
                old.V()
            }
            Unit
        }
        7 -> {
            val old = p1 as r_2
            val new = (p2 as Number).toInt()
            // first is cast before the check, so a non-String first throws even on a pass that
            // would only call V.
            val classOrPackageFragment = first as String
            if (old.S(new and 1, (new and 3) != 2)) {
                val keyChanged = old.f(classOrPackageFragment)
                var old_ = old.P()
                // The a0.e1_2 built from the key and 5 is rebuilt when f(key) returns true or P()
                // returns i1.m_2.a, and it then feeds the AppendedSemanticsElement used as the
                // modifier.
                if (keyChanged || old_ == i1.m_2.a) {
                    old_ = a0.e1_2(classOrPackageFragment, 5)
                    old.m0(old_)
                }
                val element = AppendedSemanticsElement(false, old_ as Function1<Any?, Unit>)
                val content = second as q1.b_2
                val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                val localMap = i1.b_2.s(old)
                val localContext = old.l()
                val modifier = v1.a_2.c(old, element)
                val factory = u2.j_2.b
                old.f0()
                if (old.S) {
                    old.k(factory)
                } else {
                    old.p0()
                }
                i1.b_2.C(old, measurePolicy, u2.j_2.f)
                i1.b_2.C(old, localContext, u2.j_2.e)
                val block = u2.j_2.g
                if (old.S || old.P() != localMap) {
                    wk.j_2.m(localMap, old, localMap, block)
                }
                i1.b_2.C(old, modifier, u2.j_2.d)
                content.invoke(old, 0)
                old.p(true)
            } else {
                old.V()
            }
            Unit
        }
        8 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                (first as Function3<o0_2, r_2, Int, Unit>).invoke(second as o0_2, composer, 6)
            } else {
                composer.V()
            }
            Unit
        }
        9 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            val name = first as s_2
            val action = second as k0.r_2
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val currentOptions = name.b.invoke() as u_2
                var last = action.c
                val value = action.a
                // The cached index is stale when it is out of range or points at another key
                if (last >= currentOptions.b() || currentOptions.c(last) != value) {
                    // Example: action.c = 5 while b() returns 3 forces a lookup. If a(value)
                    // returns 1, last and action.c both become 1; if it returns -1, action.c keeps
                    // 5 and only last is -1.
                    last = currentOptions.a(value)
                    if (last != -1) {
                        action.c = last
                    }
                }
                // Both branches pass their own constant to b0 and end with p(false); only a found
                // index reaches z_2.e, together with the options, name.a and action.a.
                if (last != -1) {
                    composer.b0(-1664741271)
                    z_2.e(currentOptions, name.a, last, action.a, composer, 0)
                    composer.p(false)
                } else {
                    composer.b0(-1664505826)
                    composer.p(false)
                }
                val instanceChanged = composer.h(action)
                var remembered = composer.P()
                // The gt.a1(27, action) callback is rebuilt when h(action) returns true or P()
                // returns i1.m_2.a, and it goes to i1.b_2.e with value whether or not an index was
                // found.
                if (instanceChanged || remembered == i1.m_2.a) {
                    remembered = gt.a1(27, action)
                    composer.m0(remembered)
                }
                i1.b_2.e(value, remembered as Function1<Any?, Nothing>, composer)
            } else {
                composer.V()
            }
            Unit
        }
        10 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                (first as q1.b_2).invoke(second as r0_2, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        11 -> {
            val old = p1 as r_2
            val old_ = (p2 as Number).toInt()
            // Kinds 11, 12 and 13 use a different check: the work runs when the low two bits of
            // the flags differ from 2 or E() returns false, so flags of 1 always run and flags of
            // 2 depend on E() alone.
            if ((old_ and 3 != 2 || !old.E())) {
                (first as p8.k_2).P.invoke(second as o8.j_2, old, 0)
            } else {
                old.V()
            }
            Unit
        }
        12 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (((changed and 3) != 2) || !composer.E()) {
                x4_2.b(first as s1.b_2, second as q1.b_2, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        13 -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            // entry supplies the callable, through its i field cast to p8.h_2 whose O is invoked,
            // and is also passed to that callable beside second as an x.j_2.
            val entry = first as o8.j_2
            if ((changed and 3) != 2 || !composer.E()) {
                (entry.i as p8.h_2).O.invoke(second as x.j_2, entry, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        else -> {
            val composer = p1 as r_2
            val changed = (p2 as Number).toInt()
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val service = first as v0.f_2
                val dirty = composer.f(service)
                var remembered = composer.P()
                if (dirty || remembered == i1.m_2.a) {
                    // The t0_2 wraps service together with the name and JVM signature of its data
                    // method; it is rebuilt when f(service) returns true or P() returns i1.m_2.a.
                    remembered = i1.b_2.r(t0_2(0, service, v0.f_2::class.java, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 6))
                    composer.m0(remembered)
                }
                val data = remembered as p2_2<Any?>
                val onDismiss = second as r0.g_2
                // data.value is read on every pass that clears the check and must be an r0.c_2; it
                // is passed to t0.l.a together with second as r0.g_2.
                t0.l.a(onDismiss, data.value as r0.c_2, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
    }
}
