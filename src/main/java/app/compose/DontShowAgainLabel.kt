package app.compose

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R

/**
 * The "Don't show again" label of a button's content (kind 4 of the merged ZeusComposables, moved
 * into its own class; the phone-control onboarding's first header button shows it).
 */
class DontShowAgainLabel : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is the composer; p1, the button's row scope, is not read.
        val rr = p2 as i1.r_2
        val _int = p3 as Int
        // Same bit test as the other branches: false only when bit 4 is set and bit 0 is
        // clear.
        if (rr.S(_int and 1, _int and 17 != 16)) {
            e3_2.b(
                u3_2.S(R.string.dont_show_again, rr), null,
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (rr.j(g3_2.a) as f3_2).h,
                rr, 0, 0, 65534
            )
        } else rr.V()
        return Unit
    }
}
