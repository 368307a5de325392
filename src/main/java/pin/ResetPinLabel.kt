package pin

import app.ui.c0_2
import app.ui.e3_2
import app.ui.n0_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import compose.layout.e1_2
import kp.o_2
import uo.e0_2
import v1.m_2

/**
 * The forgot-PIN button's label: "Reset app PIN" with its icon, (selected, composer, changed flags).
 * Moved out of the R8-merged app.download4.ZeusComposables (its kind 9, which hands on here); the
 * restorer had written its composer calls on app.adblock, they are on the composer rc again.
 */
class ResetPinLabel : o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p = m_2.f
        val u = e0_2.a
        val rr = p1 as Boolean; val rc = p2 as i1.r_2; val _int = p3 as Int
        if (rc.S(_int and 1, _int and 17 != 16)) {
            val startPadding = 8f
            // This branch uses 20f where the other label branches use 24f, paired with the
            // same 8f startPadding.
            val modifier = androidx.compose.foundation.layout.a_2.m(p, 20f, startPadding)
            val alignment = v1.c_2.T
            val rowPolicy = e1_2.a(g0.i_2.a, alignment, rc, 48)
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
            e3_2.b(
                u3_2.S(R.string.reset_app_pin, rc),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, rc, 0, 0, 131070
            )
            // The icon color is read from the local at aa.e0_2.a on each composition,
            // unlike the fixed color used by the upper-case label branches.
            n0_2.b(
                sb.a_2.p(),
                "Reset PIN",
                androidx.compose.foundation.layout.a_2
                    .p(
                        p,
                        startPadding, 0f, 0f, 0f, 14
                    ),
                (rc.j(aa.e0_2.a) as c0_2).k(),
                rc, 432, 0
            )
            // Pairs with the single rc.f0() above.
            rc.p(true)
        } else rc.V()
        return u
    }
}
