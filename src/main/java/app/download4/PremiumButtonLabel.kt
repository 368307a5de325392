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
import uo.e0_2
import v1.m_2

/**
 * The upgrade button labels of the premium feature dialogs: 1 "SET PIN" with the pin icon, 2 "SET
 * HOMEPAGE" with the homepage icon, 3 (and any other index) "EDIT" with its icon. Moved out of
 * the R8-merged ZeusComposables (its kinds 1, 2 and 3), which hands these kinds on to this class.
 */
class PremiumButtonLabel(
    val index: Int
) : o_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p = m_2.f
        val u = e0_2.a
        when (index) {
            // ─── 1: "SET PIN" label with pin icon ────────────────────────────
            1 -> {
                val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (rc.S(_int and 1, _int and 17 != 16)) {
                    val alignment = v1.c_2.T
                    val arrangement = g0.i_2.a
                    val startPadding = 8f
                    // The same startPadding value is also used as the icon's leading offset below.
                    // Changing it moves both.
                    val modifier = androidx.compose.foundation.layout.a_2.m(p, 24f, startPadding)
                    val rowPolicy = e1_2.a(arrangement, alignment, rc, 54)
                    val keyHashLong = rc.T
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, modifier)
                    val factory = u2.j_2.b
                    rc.f0()
                    if (rc.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    i1.b_2.C(rc, rowPolicy, u2.j_2.f)
                    i1.b_2.C(rc, locals, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    if (rc.S || rc.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, materialized, u2.j_2.d)
                    // Upper-cased with Locale.ROOT so the result does not change with the device
                    // language. A Turkish locale, for example, would map i to a dotted capital.
                    val label = u3_2.S(R.string.set_pin, rc).uppercase(Locale.ROOT)
                    // The same color goes to the label and to the icon, so the two always match.
                    val color = c2.u_2.f
                    e3_2.b(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        m0_2.a(
                            (rc.j(g3_2.a) as f3_2).g,
                            0L,
                            0L,
                            j3.k_2.O,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        rc,
                        384,
                        0,
                        65530
                    )
                    // Filled.Pin icon, built once and cached
                    var pinIcon = PremiumButtonLabel.pinIcon
                    // Built only when the cached field is still null. Every later call reuses the
                    // stored icon and does none of the path work.
                    if (pinIcon == null) {
                        val builder = i2.e_2("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i0_2.a
                        val fill = q0_2(c2.u_2.b)
                        val path = i2.g_2()
                        path.k(20.0f, 4.0f)
                        path.g(4.0f)
                        path.e(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                        path.o(12.0f)
                        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.h(16.0f)
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.n(6.0f)
                        path.e(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                        path.d()
                        path.k(7.64f, 15.0f)
                        path.g(6.49f)
                        path.o(-4.5f)
                        path.j(-0.9f, 0.66f)
                        path.j(-0.58f, -0.89f)
                        path.i(6.77f, 9.0f)
                        path.h(0.87f)
                        path.n(15.0f)
                        path.d()
                        path.k(13.5f, 15.0f)
                        path.g(9.61f)
                        path.o(-1.02f)
                        path.f(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f)
                        path.f(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f)
                        path.f(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f)
                        path.f(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f)
                        path.j(-1.01f, -0.42f)
                        path.f(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f)
                        path.f(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f)
                        path.f(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f)
                        path.f(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f)
                        path.f(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f)
                        path.j(0.03f, 0.05f)
                        path.h(2.37f)
                        path.n(15.0f)
                        path.d()
                        path.k(18.75f, 14.15f)
                        path.e(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f)
                        path.f(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f)
                        path.j(1.03f, -0.41f)
                        path.f(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f)
                        path.f(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f)
                        path.f(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f)
                        path.h(-0.5f)
                        path.o(-1.0f)
                        path.h(0.46f)
                        path.f(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f)
                        path.f(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f)
                        path.f(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f)
                        path.j(-0.99f, -0.41f)
                        path.e(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f)
                        path.f(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f)
                        path.f(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f)
                        path.f(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f)
                        path.o(0.07f)
                        path.f(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f)
                        path.e(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f)
                        path.d()
                        // The cache field is written only after builder.b() returns. If building
                        // throws, the field stays null and the next call tries again.
                        i2.e_2.a(builder, path.a, fill)
                        pinIcon = builder.b()
                        PremiumButtonLabel.pinIcon = pinIcon
                    }
                    n0_2.b(
                        pinIcon,
                        null,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.p(p, startPadding, 0f, 0f, 0f, 14), 36f
                        ),
                        color, rc, 3504, 0)
                    // Closes the row opened by rc.f0() above.
                    rc.p(true)
                } else rc.V()
                return u
            }

            // ─── 2: "SET HOMEPAGE" label with icon ───────────────────────────
            2 -> {
                val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (rc.S(_int and 1, _int and 17 != 16)) {
                    val alignment = v1.c_2.T
                    val arrangement = g0.i_2.a
                    val startPadding = 8f
                    val modifier = androidx.compose.foundation.layout.a_2.m(p, 24f, startPadding)
                    val rowPolicy = e1_2.a(arrangement, alignment, rc, 54)
                    val keyHashLong = rc.T
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, modifier)
                    val factory = u2.j_2.b
                    rc.f0()
                    if (rc.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    i1.b_2.C(rc, rowPolicy, u2.j_2.f)
                    i1.b_2.C(rc, locals, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    if (rc.S || rc.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, materialized, u2.j_2.d)
                    // Same layout as the "SET PIN" branch. Only the string and the icon source
                    // differ.
                    val label = u3_2.S(R.string.set_homepage, rc).uppercase(Locale.ROOT)
                    val color = c2.u_2.f
                    e3_2.b(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        m0_2.a(
                            (rc.j(g3_2.a) as f3_2).g,
                            0L,
                            0L,
                            j3.k_2.O,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        rc,
                        384,
                        0,
                        65530
                    )
                    // The icon's size and offset repeat the other label branches. Keep them in
                    // step if one changes.
                    n0_2.b(
                        app.core3.BundleFactory.homepageIcon(),
                        null,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.p(p, startPadding, 0f, 0f, 0f, 14), 36f
                        ),
                        color, rc, 3504, 0)
                    rc.p(true)
                } else rc.V()
                return u
            }

            // ─── 3: "EDIT" label with icon ───────────────────────────────────
            else -> {
                val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
                if (rc.S(_int and 1, _int and 17 != 16)) {
                    val alignment = v1.c_2.T
                    val arrangement = g0.i_2.a
                    val startPadding = 8f
                    val modifier = androidx.compose.foundation.layout.a_2.m(p, 24f, startPadding)
                    val rowPolicy = e1_2.a(arrangement, alignment, rc, 54)
                    val keyHashLong = rc.T
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = rc.l()
                    val materialized = v1.a_2.c(rc, modifier)
                    val factory = u2.j_2.b
                    rc.f0()
                    if (rc.S) {
                        rc.k(factory)
                    } else {
                        rc.p0()
                    }
                    i1.b_2.C(rc, rowPolicy, u2.j_2.f)
                    i1.b_2.C(rc, locals, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    if (rc.S || rc.P() != keyHash) {
                        wk.j_2.m(keyHash, rc, keyHash, setKeyHash)
                    }
                    i1.b_2.C(rc, materialized, u2.j_2.d)
                    // Same layout as the "SET PIN" and "SET HOMEPAGE" branches.
                    val label = u3_2.S(R.string.edit, rc).uppercase(Locale.ROOT)
                    val color = c2.u_2.f
                    e3_2.b(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        m0_2.a(
                            (rc.j(g3_2.a) as f3_2).g,
                            0L,
                            0L,
                            j3.k_2.O,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        rc,
                        384,
                        0,
                        65530
                    )
                    n0_2.b(
                        ia.z_2
                            .n(),
                        null,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.p(p, startPadding, 0f, 0f, 0f, 14), 36f
                        ),
                        color, rc, 3504, 0)
                    rc.p(true)
                } else rc.V()
                return u
            }
        }
        return u
    }

    companion object {
        /** The Filled.Pin icon, built once by the "SET PIN" label. */
        @JvmField
        var pinIcon: i2.f_2? = null
    }
}
