/*
 * Builds one of a fixed set of small layout pieces, chosen by the constructor's index. The three
 * untyped invoke arguments are cast to a Boolean or g0.r_2, an i1.r_2 and an Int flag word.
 * Indices 1 to 4 and 9 pass the same arguments to separate label classes, and every other index is
 * built inline; any index outside 0 to 19 takes the else branch. Each inline branch is gated on
 * the low bits of the Int, calls app.adblock.V() when the gate fails, and returns the shared
 * e0_2.a value. Kinds 0, 5 and 6 drive rc through one fixed sequence: open with f0, run k(factory)
 * or p0, apply values through i1.b_2.C, emit children, then close with p(true).
 */
package app.download4

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import c2.q0_2
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import app.ui4.t1_2
import f3.m0_2
import compose.layout.a1
import compose.layout.e1_2
import compose.layout.g1_2
import i2.i0_2
import java.util.Locale
import kp.o_2
import rp.g0_2
import uo.e0_2
import v1.m_2

/**
 * index is read only by the when in invoke, so an instance always takes the same branch; build a
 * new instance to get a different kind.
 */
class ZeusComposables(
    val index: Int
) : o_2 {

    /**
     * For kinds 0 and 5, p1 must be a Boolean; for the inline kinds 6 and above it must be a
     * g0.r_2. p2 must always be an i1.r_2 and p3 an Int. A wrong type fails the as cast with
     * ClassCastException before anything reaches rc. The delegated kinds do no casting here.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // p is the base value that every modifier chain below extends; u is the one value returned
        // by every inline branch.
        val p = m_2.f
        val u = e0_2.a
        when (index) {

            // ─── 0: Play icon with "Play" label ──────────────────────────────
            0 -> {
                val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
                // The second gate argument is false only when bit 4 is set and bit 0 is clear. For
                // _int = 16, 16 and 17 is 16, giving false; for 0 or 17 it is true. When S returns
                // false, V() runs in place of the whole block.
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    val verticalPadding = 8f
                    val horizontalPadding = 12f
                    // a1 takes horizontal, vertical, horizontal, vertical in that order, so
                    // changing one axis means editing both matching positions.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        p, a1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    )
                    val alignment = v1.c_2.T
                    val rowPolicy = e1_2.a(g0.i_2.a, alignment, rc, 48)
                    // composite key hash of the current group
                    val keyHashLong = app.adblock.T
                    // Folds the 64-bit value into an Int by xoring its high half into its low
                    // half. For 0x1_0000_0002, ushr 32 gives 1, the xor gives 0x1_0000_0003, and
                    // toInt keeps 3.
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, modifier)
                    val factory = u2.j_2.b
                    // This f0 opens one level on rc, and it must be closed by the p(true) at the
                    // end of this branch.
                    rc.f0()
                    // The S flag chooses between k(factory) and p0; both arms must stay, because
                    // either one may run on a given call.
                    if (app.adblock.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    // The values are applied in a fixed order: policy, locals, key hash
                    // (conditionally), then modifier. Kinds 5 and 6 repeat the same order at every
                    // level.
                    i1.b_2.C(rc, rowPolicy, u2.j_2.f)
                    i1.b_2.C(rc, locals, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    // The hash is written only when S is set or the stored value from P() differs,
                    // so an unchanged hash skips the write.
                    if (app.adblock.S || app.adblock.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, materialized, u2.j_2.d)
                    // The 24f size modifier is derived from the base p, not from the padded
                    // modifier, so the padding stays on the outer level only.
                    n0_2.b(ja.r_2.t(), null, androidx.compose.foundation.layout.d_2.h(p, 24f), 0L, rc, 0x1B0, 8)
                    e3_2.b(
                        u3_2.S(R.string.play, rc), null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, rc, 0, 0, 131070
                    )
                    // Closes the single level opened above. Kinds 5 and 6 open two levels, so they
                    // close twice.
                    rc.p(true)
                } else app.adblock.V()
                return u
            }

            // Kinds 1 to 3 (the premium dialogs' upgrade button labels) are in PremiumButtonLabel.
            1, 2, 3 -> return PremiumButtonLabel(index).invoke(p1, p2, p3)

            // ─── 4: "Don't show again" button text ───────────────────────────
            // Kind 4, the "Don't show again" label, is app.compose.DontShowAgainLabel now.
            4 -> return app.compose.DontShowAgainLabel().invoke(p1, p2, p3)

            // ─── 5: Icon above a "Show all" label, centered in a box ─────────
            5 -> {
                val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    // fillMax is used twice: as the outer modifier, and appended to the column
                    // modifier at the second level.
                    val fillMax = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = g0.n_2.d(v1.c_2.f, false)
                    val keyHashLong = app.adblock.T
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, fillMax)
                    // factory and the four setter values below are kept in locals so the nested
                    // level reuses the same objects.
                    val factory = u2.j_2.b
                    rc.f0()
                    if (app.adblock.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    val setPolicy = u2.j_2.f
                    i1.b_2.C(rc, boxPolicy, setPolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(rc, locals, setLocals)
                    val setKeyHash = u2.j_2.g
                    if (app.adblock.S || app.adblock.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(rc, materialized, setModifier)
                    val startPadding = 8f
                    // The column modifier is built as a_2.l with 8f, followed by fillMax. The same
                    // startPadding value is reused for the label's padding further down.
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(p, startPadding).a(fillMax)
                    val arrangement = g0.i_2.d
                    val centerHorizontally = v1.c_2.W
                    val columnPolicy = g0.t_2.a(arrangement, centerHorizontally, rc, 54)
                    // A separate hash is read after the outer level opens, and it is checked on
                    // its own against P() before the inner write.
                    val columnKeyHashLong = app.adblock.T
                    val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
                    val columnLocals = rc.l()
                    val columnMaterialized = v1.a_2.c(rc, columnModifier)
                    rc.f0()
                    if (app.adblock.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    i1.b_2.C(rc, columnPolicy, setPolicy)
                    i1.b_2.C(rc, columnLocals, setLocals)
                    if (app.adblock.S || app.adblock.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, rc, columnKeyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, columnMaterialized, setModifier)
                    // HorizontalAlignElement gets the same centerHorizontally value as the column
                    // policy, so the two alignments stay in step if one is changed.
                    n0_2.b(
                        m2.c_2.A(), null,
                        androidx.compose.foundation.layout.d_2.h(p, 48f)
                            .a(
                                HorizontalAlignElement(centerHorizontally)
                            ),
                        0L,
                        rc, 48, 8
                    )
                    // The second positional argument to a_2.p is startPadding, 8f. The style comes
                    // from rc.j(g3_2.a) cast to f3_2, and that cast throws if the lookup yields
                    // another type.
                    e3_2.b(
                        u3_2.S(R.string.show_all, rc),
                        androidx.compose.foundation.layout.a_2
                            .p(
                                p,
                                0f, startPadding, 0f, 0f, 13
                            ),
                        0L,
                        0L, j3.k_2.O,
                        0L, null,
                        0L,
                        2,
                        false, 1, 0, null,
                        (rc.j(g3_2.a) as f3_2).h,
                        rc,
                        196656, 3120, 55260
                    )
                    // The first p(true) closes the inner column level and the second closes the
                    // outer box; removing either leaves a level open.
                    rc.p(true)
                    rc.p(true)
                } else app.adblock.V()
                return u
            }

            // ─── 6: Search icon with search hint text ────────────────────────
            6 -> {
                // From this kind on, p1 is cast to g0.r_2, not Boolean.
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    val horizontalPadding = 10f
                    val verticalPadding = 4f
                    // The padding is 10f horizontally and 4f vertically, and d_2.a is appended
                    // after the padding.
                    val modifier = androidx.compose.foundation.layout.a_2
                        .o(p, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        .a(androidx.compose.foundation.layout.d_2.a)
                    val arrangement = g0.i_2.e
                    val alignment = v1.c_2.T
                    val rowPolicy = e1_2.a(arrangement, alignment, rc, 54)
                    val keyHashLong = app.adblock.T
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, modifier)
                    val factory = u2.j_2.b
                    rc.f0()
                    if (app.adblock.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    val setPolicy = u2.j_2.f
                    i1.b_2.C(rc, rowPolicy, setPolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(rc, locals, setLocals)
                    val setKeyHash = u2.j_2.g
                    if (app.adblock.S || app.adblock.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(rc, materialized, setModifier)
                    // The inner level uses a 40f modifier and the g0.i_2.a arrangement, while the
                    // outer level uses g0.i_2.e.
                    val innerModifier = androidx.compose.foundation.layout.d_2.c(p, 40f)
                    val innerPolicy = e1_2.a(g0.i_2.a, alignment, rc, 48)
                    val innerKeyHashLong = app.adblock.T
                    val innerKeyHash = (innerKeyHashLong xor (innerKeyHashLong ushr 32)).toInt()
                    val innerLocals = rc.l()
                    val innerMaterialized = v1.a_2.c(rc, innerModifier)
                    rc.f0()
                    if (app.adblock.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    i1.b_2.C(rc, innerPolicy, setPolicy)
                    i1.b_2.C(rc, innerLocals, setLocals)
                    if (app.adblock.S || app.adblock.P() != innerKeyHash) {
                        wk.j_2.m(innerKeyHash, rc, innerKeyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, innerMaterialized, setModifier)
                    // The icon modifier puts a 10f start padding before the 24f size, reusing
                    // horizontalPadding, so all three spacings change together.
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.p(p, horizontalPadding, 0f, 0f, 0f, 14), 24f
                    )
                    n0_2.b(com.google.ads.interactivemedia.v3.impl.u_2.p(), "Search", iconModifier, 0L, rc, 432, 8)
                    // The gap between the icon and the hint is also horizontalPadding, 10f.
                    g0.d_2.d(rc, androidx.compose.foundation.layout.d_2.l(p, horizontalPadding))
                    val hint = u3_2.S(R.string.search_hint, rc)
                    // tt.d_2.u(18) is the only non-default value in the fourth slot, and j3.k_2.O
                    // sits in the fifth, as it does for kind 5's label.
                    e3_2.b(
                        hint, null, 0L, tt.d_2.u(18), j3.k_2.O, 0L, null,
                        0L, 2, false, 1, 0, null,
                        null, rc, 199680, 3120, 120790
                    )
                    rc.p(true)
                    rc.p(true)
                } else app.adblock.V()
                return u
            }

            // ─── 7: Small icon in a scale box ────────────────────────────────
            7 -> {
                // The only call here gets a 16f size modifier and a null description.
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        hb.g_2.o(), null,
                        androidx.compose.foundation.layout.d_2
                            .h(p, 16f), 0L, rc, 0x1B0, 8)
                } else app.adblock.V()
                return u
            }

            // ─── 8: Close icon without description ───────────────────────────
            8 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    // Uses the same vector as kinds 10 and else, but passes null as the
                    // description string.
                    n0_2.b(
                        ri.f_2
                            .X(), null, null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 9: "Reset app PIN" label with icon (pin.ResetPinLabel) ───────
            9 -> return pin.ResetPinLabel().invoke(p1, p2, p3)

            // ─── 10: Close icon ──────────────────────────────────────────────
            10 -> {
                // Identical to the else branch, so kind 10 and any unlisted index produce the same
                // call.
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        ri.f_2
                            .X(), "Close", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 11: Up icon ─────────────────────────────────────────────────
            11 -> {
                // Kinds 11 to 19 differ only in the vector getter and the description string. All
                // of them pass a null modifier, 0L and the same trailing numbers.
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        mp.a_2
                            .Q(), "Up", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 12: Down icon ───────────────────────────────────────────────
            12 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        ia.z_2.r(), "Down", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 13: Back icon ───────────────────────────────────────────────
            13 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        t1_2.p(), "Back", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 14: Forward icon ────────────────────────────────────────────
            14 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        hb.g_2
                            .n(), "Forward", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 15: Reload icon ─────────────────────────────────────────────
            15 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        g0_2.W(), "Reload", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 16: Privacy icon ────────────────────────────────────────────
            16 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        t1_2.v(), "Privacy", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 17: Zoom out icon ───────────────────────────────────────────
            17 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        hb.g_2.s(), "ZoomOut", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 18: Zoom in icon ────────────────────────────────────────────
            18 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        f9.x_2
                            .N(), "ZoomIn", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── 19: Translate icon ──────────────────────────────────────────
            19 -> {
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        tt.d_2
                            .w(), "Translate", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }

            // ─── else: Close icon ────────────────────────────────────────────
            else -> {
                // Every unlisted index lands here, including negatives and 20 and above, so an
                // out-of-range index never throws.
                val rr = p1 as g0.r_2; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (app.adblock.S(_int and 1, _int and 17 != 16)) {
                    n0_2.b(
                        ri.f_2
                            .X(), "Close", null, 0L, rc, 0x30, 12)
                } else app.adblock.V()
                return u
            }
        }
    }

}
