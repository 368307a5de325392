/*
 * Picks one of seventeen content variants for a single label, using the style number, and exposes
 * them through one two-argument function object. invoke casts its arguments to a composer and an
 * Int of change bits. Thirteen styles test those bits through composer.S. They then either call
 * e3_2.b or AdUiHelpers.AdIcon with the label and fixed arguments, or call only composer.V. Styles
 * 8, 12 and the default ignore the bits and hand the label and composer to a helper with a fixed
 * flag value. Style 15 forwards both original arguments to TypeFasterContent.
 */
package app.ui2

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import app.ui10.AdUiHelpers
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import f3.m0_2
import app.media.MediaUtils
import app.ui4.AppUiHelpers
import app.actions.showRelatedVideosHeader

class WifiSearchContent(
    val label: String?,
    val style: Int
) : (Any?, Any?) -> Any? {

    /**
     * The middle Int is accepted and dropped; only label and style are kept.
     */
    constructor(label: String?, ignoredFlags: Int, style: Int) : this(label, style)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both casts throw ClassCastException for other argument types, and changed is read only
        // by the S-guarded styles.
        val composer = composerArg as i1.r_2
        val changed = changedArg as Int
        when (style) {
            0 -> {
                // The first argument is bit 0 of changed, and the second is whether its low two
                // bits differ from 2. For example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true). When S returns false, only composer.V() is called, and this
                // pattern repeats in each guarded style.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val color = c2.u_2.f
                    e3_2.b(
                        label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 384, 0, 131066
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val text = label
                    // A null label still calls b0 and p(false), but with a different key than the
                    // non-null path, and passes nothing to e3_2.b.
                    if (text != null) {
                        composer.b0(1056668363)
                        e3_2.b(
                            text, androidx.compose.foundation.layout.d_2.a, c2.u_2.f, 0L, null, 0L,
                            q3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 432, 0, 130552
                        )
                        composer.p(false)
                    } else {
                        composer.b0(1056877334)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Matches style 10 except for the 40f size argument versus 24f and the flags
                    // 54 versus 48.
                    val modifier = androidx.compose.foundation.layout.d_2.h(v1.m_2.f, 40f)
                    AdUiHelpers.AdIcon(label, modifier, 0L, composer, 54, 4)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 0, 0, null, null,
                        composer, 0, 48, 129022
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Styles 4, 7 and 11 make the identical call, and style 5 differs only in
                    // passing 6 instead of 0 as the first Int after composer.
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            5 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var text = label
                    if (text == null) {
                        // Falls back to the default text resource
                        text = p4.d_2.z(composer, -979874990, R.string.text_default, composer, false)
                    } else {
                        // Only a non-null label takes this b0 and p(false) pair; its key differs
                        // from the one passed to p4.d_2.z on the null path.
                        composer.b0(-979875455)
                        composer.p(false)
                    }
                    // The text style is the i field of the f3_2 read through composer.j(g3_2.a),
                    // whereas styles 0 through 5 pass null there.
                    val textStyle = (composer.j(g3_2.a) as f3_2).i
                    e3_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 8f, 0.0f, 0.0f, 13),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                        composer, 48, 0, 65532
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            8 -> {
                // changed is ignored here; the value from i1.b_2.F(1) is passed as the flags
                // instead.
                val updatedFlags = i1.b_2.F(1)
                showRelatedVideosHeader(label, composer, updatedFlags)
                return Unit
            }
            9 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val textStyle = (composer.j(g3_2.a) as f3_2).i
                    // Color comes from k() on the c0_2 read through composer.j(aa.e0_2.a), the
                    // same lookup style 13 uses.
                    val color = (composer.j(aa.e0_2.a) as c0_2).k()
                    e3_2.b(
                        label, null, color, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle,
                        composer, 0, 3120, 55290
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            10 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.d_2.h(v1.m_2.f, 24f)
                    AdUiHelpers.AdIcon(label, modifier, 0L, composer, 48, 4)
                } else {
                    composer.V()
                }
                return Unit
            }
            11 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            12 -> {
                // As in style 8, changed is ignored, but the fixed flags come from i1.b_2.F(7).
                val updatedFlags = i1.b_2.F(7)
                AppUiHelpers.TextContent(label, composer, updatedFlags)
                return Unit
            }
            13 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val vertical = 2f
                    // The same 2f is passed as the second and fourth arguments, between 4f and 6f.
                    val modifier = androidx.compose.foundation.layout.a_2.o(v1.m_2.f, 4f, vertical, 6f, vertical)
                    val color = (composer.j(aa.e0_2.a) as c0_2).k()
                    val weight = j3.k_2.O
                    val fontSize = tt.d_2.u(12)
                    val align = q3.k_2(3)
                    e3_2.b(
                        label, modifier, color, fontSize, weight, 0L, align, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 130512
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            14 -> {
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Starts from the h field rather than the i field used by styles 6 and 9, and
                    // sets only j3.k_2.X, leaving the other slots as 0L or null.
                    val textStyle = m0_2.a(
                        (composer.j(g3_2.a) as f3_2).h, 0L, 0L, j3.k_2.X, null, null, 0L, 0L, null, null,
                        16777211
                    )
                    e3_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 0, 0, null, textStyle,
                        composer, 0, 48, 63486
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            // Passes composerArg and changedArg unchanged and returns whatever TypeFasterContent
            // returns.
            15 -> return TypeFasterContent(label).invoke(composerArg, changedArg)
            else -> {
                // Any style above 15 or below 0 reaches here, and changed is ignored as in styles
                // 8 and 12.
                val updatedFlags = i1.b_2.F(7)
                MediaUtils.MediaContent(label, composer, updatedFlags)
                return Unit
            }
        }
    }
}
