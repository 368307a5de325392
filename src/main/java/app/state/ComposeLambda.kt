/*
 * Emits composable content from one three-argument invoke, where switchIndex, fixed at
 * construction, picks one of the numbered branches 0 to 28 or the else branch. Each call casts the
 * receiver, composer and changed-flags arguments; most branches then pass flag bits to the
 * composer's S and either emit content or only call V. Emitting branches call leaf helpers such as
 * e3_2.b, n0_2.b and StatusMessage, or open a layout node with one fixed sequence of calls before
 * and after its children. The only state kept across calls is the vector cached in a.a_2.N by
 * branch 16.
 */
package app.state

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import analytics.ScreenTracking
import app.feedback.StatusMessage
import app.feedback.StatusStyle
import c2.q0_2
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.impl.u_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import app.download.ui.DownloadsScreenKt
import app.ui4.t1_2
import app.ui5.s0_2
import app.ui5.u5_2
import app.ui5.v2_2
import f3.m0_2
import compose.layout.a1
import compose.layout.e1_2
import compose.layout.g1_2
import compose.layout.i_2
import compose.layout.n_2
import compose.layout.t_2
import compose.layout.w_2
import app.helpers.g_2
import i1.r_2
import i2.i0_2
import app.util.z_2
import incognito.IncognitoTitle
import kp.o_2
import rp.g0_2
import theme.AppColors
import u2.j_2
import uo.e0_2
import up.d2_2
import v1.m_2

/**
 * Composable content lambdas; [switchIndex] selects which content is emitted.
 */
class ComposeLambda(
    @JvmField val switchIndex: Int
) : o_2 {

    /**
     * Index 20. Builds a column padded by 12f that holds IncognitoTitle, an 8f spacer and four
     * StatusMessage rows. The first two rows pass a null style with 0 and 2, and the last two pass
     * StatusStyle.Positive with 48 and 0. The Boolean receiver is cast and then ignored, and any
     * other receiver type throws ClassCastException.
     */
    private fun incognitoInfoContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as Boolean
        val composer = composerArg as r_2
        val flags = changedArg as Int
        // S gets the lowest flag bit and whether flags masked by 0x11 differ from 16. For example,
        // flags 16 gives 0 and false, while flags 1 or 17 gives true. When S returns false, only V
        // runs and nothing is emitted.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val modifier = m_2.f
            val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 12f)
            val measurePolicy = t_2.a(i_2.c, v1.c_2.V, composer, 0)
            // The 64-bit T value is folded into an Int key. For example, 0x0000000100000002
            // shifted right by 32 is 1, the xor gives 0x0000000100000003, and toInt keeps 3.
            val keyHashLong = composer.T
            val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, columnModifier)
            val nodeConstructor = j_2.b
            // Every node block in this file follows the same order. It calls f0, then k with
            // nodeConstructor when the property S is true or p0 otherwise, then writes the measure
            // policy, the local map, the key hash and last the modifier, then emits the children,
            // then calls p(true).
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            // C is called with a value and the setter it goes with: j_2.f for the measure policy,
            // j_2.e for the local map and j_2.d for the modifier. These are the same setter
            // objects that every node block uses.
            i1.b_2.C(composer, measurePolicy, j_2.f)
            i1.b_2.C(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            // The key hash is written only when S is true or when P() returns a different value,
            // so an unchanged hash skips the call. compositeKeyHash is passed twice, in the first
            // and third positions.
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materializedModifier, j_2.d)
            // The children that follow stack inside the column, in the order in which they are
            // emitted.
            IncognitoTitle.incognitoTitle(0, composer)
            // Passes an 8f modifier from d_2.c to g0.d_2.d as the spacer between the title and the
            // status rows.
            g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifier, 8f))
            StatusMessage(u3_2.S(R.string.incognito_no_saving, composer), null, composer, 0, 2)
            StatusMessage(u3_2.S(R.string.data_is_cleared, composer), null, composer, 0, 2)
            val ispText = u3_2.S(R.string.isp_cannot_see_visited_sites, composer)
            val positive = StatusStyle.Positive
            // The ISP line and the IP line share the one StatusStyle.Positive read above and use
            // the same 48, 0 arguments.
            StatusMessage(ispText, positive, composer, 48, 0)
            StatusMessage(u3_2.S(R.string.your_ip_is_replaced, composer), positive, composer, 48, 0)
            // Closes the column opened by f0 above. Each f0 in this file is paired with exactly
            // one p(true) after its children.
            composer.p(true)
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 21. Builds the content of a row scope: a localized reject label styled with the h
     * field of the f3_2 read through g3_2.a, a spacer whose modifier comes from rowScope.a with
     * 1f, and the t1_2.q() icon with 8f as its third padding value.
     */
    private fun rejectButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as g1_2
        val composer = composerArg as r_2
        var flags = changedArg as Int
        // When the bits in mask 6 are both clear, f(rowScope) fills them in: 4 if it returns true,
        // 2 otherwise. For example, flags 0 with f true becomes 4, and flags 18 already has bit 2
        // set, so it is kept unchanged.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(rowScope)) 4 else 2)
        }
        // This mask is 0x13, not the 0x11 used elsewhere, so the bits added above count. Masked
        // flags equal to 18 give false: 18 stays 18, while 4 gives 4 and therefore true.
        if (composer.S(flags and 1, (flags and 0x13) != 18)) {
            e3_2.b(
                u3_2.S(R.string.reject_button_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534
            )
            val modifier = m_2.f
            // The spacer uses the row scope's own a, so this content only works when the receiver
            // is a g1_2. Any other receiver fails at the cast above.
            g0.d_2.d(composer, rowScope.a(modifier, 1f))
            // The mask 11 means that only the 8f value reaches p as padding, with the other
            // positions left to their defaults.
            n0_2.b(
                t1_2.q(), null, androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 8f, 0f, 11), 0L, composer,
                432, 8
            )
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 22. It has the same structure and arguments as rejectButtonContent, but uses the
     * R.string.accept label and the g_2.o() trailing icon. The two bodies stay alike only if they
     * are edited together.
     */
    private fun acceptButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as g1_2
        val composer = composerArg as r_2
        var flags = changedArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(rowScope)) 4 else 2)
        }
        if (composer.S(flags and 1, (flags and 0x13) != 18)) {
            e3_2.b(
                u3_2.S(R.string.accept, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534
            )
            val modifier = m_2.f
            g0.d_2.d(composer, rowScope.a(modifier, 1f))
            n0_2.b(
                g_2.o(), null, androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 8f, 0f, 11), 0L, composer,
                432, 8
            )
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 25. Shows fixed, unlocalized text inside a row scope, with no node and no style. The
     * flags are not widened from the receiver, so the 0x11 check sees only the bits the caller
     * passed.
     */
    private fun trustScoreButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as g1_2
        val composer = composerArg as r_2
        val flags = changedArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            e3_2.b(
                "Open Trust Score dialog", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070
            )
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 26. Opens a horizontal node with alignment v1.c_2.T and flag 48, then places the
     * o1_2.B() icon, an 8f spacer from d_2.l and the fixed text. The receiver only serves the
     * cast.
     */
    private fun webViewButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as g1_2
        val composer = composerArg as r_2
        val flags = changedArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val verticalAlignment = v1.c_2.T
            val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
            val keyHashLong = composer.T
            val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.l()
            val modifier = m_2.f
            val materializedModifier = v1.a_2.c(composer, modifier)
            val nodeConstructor = j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, j_2.f)
            i1.b_2.C(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materializedModifier, j_2.d)
            // Passing null as the modifier and 12 as the last argument leaves size and padding to
            // the icon helper's defaults.
            n0_2.b(com.google.android.gms.internal.play_billing.o1_2.B(), null, null, 0L, composer, 48, 12)
            g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8f))
            e3_2.b(
                "Open WebView Screen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 27. Builds a row padded 12f horizontally and 8f vertically that holds the platform
     * cancel string taken from android.R rather than from the app's R.
     */
    private fun cancelButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as Boolean
        val composer = composerArg as r_2
        val flags = changedArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val verticalPadding = 8f
            val horizontalPadding = 12f
            // a1 takes the values in the order horizontal, vertical, horizontal, vertical, which
            // gives 12, 8, 12, 8.
            val contentPadding = a1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val rowModifier = androidx.compose.foundation.layout.a_2.k(m_2.f, contentPadding)
            val verticalAlignment = v1.c_2.T
            val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
            val keyHashLong = composer.T
            val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, rowModifier)
            val nodeConstructor = j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, j_2.f)
            i1.b_2.C(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materializedModifier, j_2.d)
            e3_2.b(
                u3_2.S(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Index 28. Uses the same padded row as cancelButtonContent, with the g_2.o() icon sized by
     * d_2.h to 24f placed before the download label. g_2.o() is also the trailing icon of
     * acceptButtonContent.
     */
    private fun downloadButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as Boolean
        val composer = composerArg as r_2
        val flags = changedArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val verticalPadding = 8f
            val horizontalPadding = 12f
            val contentPadding = a1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val modifier = m_2.f
            val rowModifier = androidx.compose.foundation.layout.a_2.k(modifier, contentPadding)
            val verticalAlignment = v1.c_2.T
            val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
            val keyHashLong = composer.T
            val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, rowModifier)
            val nodeConstructor = j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, j_2.f)
            i1.b_2.C(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materializedModifier, j_2.d)
            // The icon comes before the text, so it sits on the leading side of the row.
            n0_2.b(g_2.o(), null, androidx.compose.foundation.layout.d_2.h(modifier, 24f), 0L, composer, 432, 8)
            e3_2.b(
                u3_2.S(R.string.download, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return e0_2.a
    }

    /**
     * Dispatches on switchIndex. m_2.f and e0_2.a are read once so that the branches share them.
     * Any value outside 0 to 28, negatives included, reaches the else branch. Every branch returns
     * e0_2.a, except branch 24, which returns whatever RemoveVpnDirButtonContent returns.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val modifierCompanion = m_2.f
        val unit = e0_2.a
        when (switchIndex) {
            // Indexes 0 to 3 each draw one icon with a fixed content description inside a g0.r_2
            // scope. Index 0 is the only one that loads a drawable resource, through u_2.s, and
            // draws it with n0_2.a instead of n0_2.b.
            0 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.a(u_2.s(R.drawable.ic_cursor, composer, 6), "Cursor", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 1 shows the g0_2.W() image labelled "Replay". Index 7 draws the same image
            // without a description.
            1 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(g0_2.W(), "Replay", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 2 shows the b_2.D() image with the description "Exit fullscreen".
            2 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(android.support.v4.media.session.b_2.D(), "Exit fullscreen", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 3 shows t1_2.p() labelled "Back". Index 6 instead uses t1_2.q(), which also
            // appears in rejectButtonContent.
            3 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(t1_2.p(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 4 builds the premium dialog body in a w_2 scope: a tracked screen name, a
            // large title, a subtitle, then one row per feature string.
            4 -> {
                receiver as w_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // trackScreen runs each time this branch emits, that is, each time S returns
                    // true. It never runs when S returns false.
                    ScreenTracking.trackScreen("ZeusPremiumDialog", null, composer, 6, 2)
                    val modifier = m_2.f
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 16f, 7)
                    // The title style passes tt.d_2.u(56) and j3.k_2.X, and the subtitle style
                    // below passes tt.d_2.u(22) and j3.k_2.N. Both use the same mask, 16777209, so
                    // only those slots and the defaults differ.
                    val headerTextStyle = m0_2(0L, tt.d_2.u(56), j3.k_2.X, null, 0L, null, 0, 0L, 16777209)
                    e3_2.b(
                        "ZEUS Premium", titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerTextStyle,
                        composer, 54, 1572864, 65532
                    )
                    val subtitleText = u3_2.S(R.string.zeus_premium_subtitle, composer)
                    val subtitleStyle = m0_2(0L, tt.d_2.u(22), j3.k_2.N, null, 0L, null, 0, 0L, 16777209)
                    e3_2.b(
                        subtitleText, androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 20f, 7), 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 1572864, 65532
                    )
                    // The five feature strings are resolved in this order, and the rows appear in
                    // the same order.
                    val features = arrayOf(
                        u3_2.S(R.string.pro_feature_video_player, composer),
                        u3_2.S(R.string.pro_feature_unlimited_tabs, composer),
                        u3_2.S(R.string.pro_feature_no_ads, composer),
                        u3_2.S(R.string.pro_feature_app_pin, composer),
                        u3_2.S(R.string.pro_feature_future_features, composer)
                    )
                    // d2_2.n receives the array spread, and the loop emits one row per element.
                    // Each iteration reads T again and opens and closes its own node.
                    for (featureText in d2_2.n(*features)) {
                        val verticalAlignment = v1.c_2.T
                        val featureModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 8f, 7)
                        val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
                        val keyHashLong = composer.T
                        val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                        val localMap = composer.l()
                        val materializedModifier = v1.a_2.c(composer, featureModifier)
                        val nodeConstructor = j_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.p0()
                        }
                        i1.b_2.C(composer, measurePolicy, j_2.f)
                        i1.b_2.C(composer, localMap, j_2.e)
                        val setCompositeKeyHash = j_2.g
                        if (composer.S || composer.P() != compositeKeyHash) {
                            wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        i1.b_2.C(composer, materializedModifier, j_2.d)
                        val checkIcon = z_2.m()
                        // The check tint is read from the c0_2 held under aa.e0_2.a. z_2.m(), the
                        // check image, is also used by branch 12.
                        val checkColor = (composer.j(aa.e0_2.a) as c0_2).m()
                        // Padding with mask 11 keeps only 12f at the third position, and d_2.h
                        // then sets the size to 30f.
                        n0_2.b(
                            checkIcon, null,
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 12f, 0f, 11), 30f
                            ),
                            checkColor, composer, 432, 0
                        )
                        val bodyTextStyle = (composer.j(g3_2.a) as f3_2).h
                        // Passes j3.k_2.O in the fifth slot, with mask 65502 and 196608 marking
                        // which parameters are supplied.
                        e3_2.b(
                            featureText, null, 0L, 0L, j3.k_2.O, 0L, null, 0L, 0, false, 0, 0, null, bodyTextStyle,
                            composer, 196608, 0, 65502
                        )
                        // Closes this iteration's row before the next element opens its own.
                        composer.p(true)
                    }
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 5 has no S check, so the row is emitted on every call and V is never reached.
            // changedArg is only cast.
            5 -> {
                receiver as x.t_2
                val composer = composerArg as r_2
                changedArg as Int
                // The background comes from c2.u_2.b with 0.6f. The same 12f feeds both the
                // rounded shape from n0.f_2.a and the first padding value, and 4f is the second.
                val background = c2.u_2.b(0.6f, c2.u_2.b)
                val cornerRadius = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(modifierCompanion, background, n0.f_2.a(cornerRadius)),
                    cornerRadius,
                    4f
                )
                val verticalAlignment = v1.c_2.T
                val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
                val keyHashLong = composer.T
                val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                val localMap = composer.l()
                val materializedModifier = v1.a_2.c(composer, rowModifier)
                val nodeConstructor = j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, j_2.f)
                i1.b_2.C(composer, localMap, j_2.e)
                val setCompositeKeyHash = j_2.g
                if (composer.S || composer.P() != compositeKeyHash) {
                    wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.C(composer, materializedModifier, j_2.d)
                // The icon and the text share contentColor c2.u_2.f. This branch draws them with
                // s0_2.b and u5_2.a, unlike the n0_2 and e3_2 helpers used elsewhere.
                val wifiOffIcon = du.b_2.B()
                val contentColor = c2.u_2.f
                s0_2.b(wifiOffIcon, null, null, contentColor, composer, 3120, 4)
                g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 8f))
                u5_2.a(
                    u3_2.S(R.string.no_internet_connection, composer), null, contentColor, 0L, null, 0L, 0L, 0, false,
                    0, 0, null, composer, 384, 0, 262138
                )
                composer.p(true)
                return unit
            }
            // Index 6 draws t1_2.q() with no content description, and index 7 below draws g0_2.W()
            // with none.
            6 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(t1_2.q(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            7 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(g0_2.W(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 8 passes o1_2.a a modifier built from padding m(16f, 12f) and then a.a_2.n
            // with 1f, the color from c2.u_2.b(0.5f, c2.u_2.f) and a 12f rounded shape from
            // n0.f_2.a.
            8 -> {
                receiver as i0.b_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val cornerRadius = 12f
                    com.google.android.gms.internal.play_billing.o1_2.a(
                        a.a_2.n(
                            androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f, cornerRadius),
                            1f,
                            c2.u_2.b(0.5f, c2.u_2.f),
                            n0.f_2.a(cornerRadius)
                        ),
                        0L,
                        0L,
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 9 draws x4_2.q() with the fixed description "Icon".
            9 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    n0_2.b(x4_2.q(), "Icon", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 10 uses the same 12 by 8 padded row as branches 27 and 28. The text style is
            // the theme's h style passed through m0_2.a with j3.k_2.O under mask 16777211, and it
            // is followed by the tt.d_2.p() icon.
            10 -> {
                receiver as Boolean
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val verticalPadding = 8f
                    val horizontalPadding = 12f
                    val contentPadding = a1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val modifier = m_2.f
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(modifier, contentPadding)
                    val verticalAlignment = v1.c_2.T
                    val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
                    val keyHashLong = composer.T
                    val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, rowModifier)
                    val nodeConstructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, j_2.f)
                    i1.b_2.C(composer, localMap, j_2.e)
                    val setCompositeKeyHash = j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materializedModifier, j_2.d)
                    e3_2.b(
                        u3_2.S(R.string.send_files_to_tv, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        m0_2.a(
                            (composer.j(g3_2.a) as f3_2).h, 0L, 0L, j3.k_2.O, null, null, 0L, 0L, null, null,
                            16777211
                        ),
                        composer, 0, 0, 65534
                    )
                    // verticalPadding, 8f, is reused here as the first padding value, which mask
                    // 14 keeps. d_2.h then sizes the icon to 30f.
                    n0_2.b(
                        tt.d_2.p(), null,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.p(modifier, verticalPadding, 0f, 0f, 0f, 14), 30f
                        ),
                        0L, composer, 432, 8
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 11 reads DownloadsScreenKt.emptyState before the casts and invokes it with the
            // composer and 0. The i0.b_2 receiver is cast but not passed on.
            11 -> {
                val emptyStateComposable = DownloadsScreenKt.emptyState
                receiver as i0.b_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    emptyStateComposable.invoke(composer, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 12 is emitted on every call, with no S check. It builds a row with alignment
            // v1.c_2.S and flag 0, padded m(12f, 4f), holding the connected text, a 6f spacer and
            // a 24f check icon.
            12 -> {
                receiver as x.t_2
                val composer = composerArg as r_2
                changedArg as Int
                val rowModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 12f, 4f)
                val measurePolicy = e1_2.a(i_2.a, v1.c_2.S, composer, 0)
                val keyHashLong = composer.T
                val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                val localMap = composer.l()
                val materializedModifier = v1.a_2.c(composer, rowModifier)
                val nodeConstructor = j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, measurePolicy, j_2.f)
                i1.b_2.C(composer, localMap, j_2.e)
                val setCompositeKeyHash = j_2.g
                if (composer.S || composer.P() != compositeKeyHash) {
                    wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.C(composer, materializedModifier, j_2.d)
                val connectedText = u3_2.S(R.string.connected, composer)
                // The text and the icon both take AppColors.connectedColor, so a change to that
                // color applies to both.
                val connectedColor = AppColors.connectedColor
                // The text passes tt.d_2.u(18) and j3.k_2.O, with 200064 and 131026 as the flag
                // values that go with those slots.
                e3_2.b(
                    connectedText, null, connectedColor, tt.d_2.u(18), j3.k_2.O, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131026
                )
                g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 6f))
                n0_2.b(
                    z_2.m(), null, androidx.compose.foundation.layout.d_2.h(modifierCompanion, 24f), connectedColor,
                    composer, 3504, 0
                )
                composer.p(true)
                return unit
            }
            // Index 13 emits only the hint text, on every call. Its padding is p(0f, 8f, 0f, 0f)
            // under mask 13, then m(12f, 6f) applied on top.
            13 -> {
                receiver as x.t_2
                val composer = composerArg as r_2
                changedArg as Int
                e3_2.b(
                    u3_2.S(R.string.vpn_dialog_hint, composer),
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.p(m_2.f, 0f, 8f, 0f, 0f, 13), 12f, 6f
                    ),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                )
                return unit
            }
            // Index 14 builds a row with arrangement i_2.d and flag 54. Its modifier is padding
            // m(12f, 8f) chained with d_2.c. The row holds a t1_2.f element sized to 34f, an 8f
            // spacer and the start-incognito label.
            14 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val verticalPadding = 8f
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 12f, verticalPadding)
                        .a(androidx.compose.foundation.layout.d_2.c)
                    val verticalAlignment = v1.c_2.T
                    val measurePolicy = e1_2.a(i_2.d, verticalAlignment, composer, 54)
                    val keyHashLong = composer.T
                    val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, buttonModifier)
                    val nodeConstructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, j_2.f)
                    i1.b_2.C(composer, localMap, j_2.e)
                    val setCompositeKeyHash = j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materializedModifier, j_2.d)
                    t1_2.f(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 34f), null, composer, 6, 2)
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, verticalPadding))
                    val incognitoText = u3_2.S(R.string.start_incognito, composer)
                    // Copies the theme's f style, not the h style used in other branches, and sets
                    // j3.k_2.O under mask 16777211.
                    val incognitoTextStyle = m0_2.a(
                        (composer.j(g3_2.a) as f3_2).f, 0L, 0L, j3.k_2.O, null, null, 0L, 0L, null, null, 16777211
                    )
                    // q3.k_2(3) fills the seventh slot, and 65022 marks it as supplied.
                    e3_2.b(
                        incognitoText, null, 0L, 0L, null, 0L, q3.k_2(3), 0L, 0, false, 0, 0, null, incognitoTextStyle,
                        composer, 0, 0, 65022
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 15 emits one text on every call, passing tt.d_2.u(12) and tt.d_2.u(14) in the
            // slots named for font size and line height. Its padding keeps 16f at the second
            // position under mask 13.
            15 -> {
                receiver as x.t_2
                val composer = composerArg as r_2
                changedArg as Int
                val infoText = u3_2.S(R.string.vpn_connect_button_info, composer)
                val infoFontSize = tt.d_2.u(12)
                val infoLineHeight = tt.d_2.u(14)
                e3_2.b(
                    infoText, androidx.compose.foundation.layout.a_2.p(m_2.f, 0f, 16f, 0f, 0f, 13), 0L, infoFontSize,
                    null, 0L, null, infoLineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 130036
                )
                return unit
            }
            // Index 16 nests two nodes: a box from n_2.d(v1.c_2.f, false) with the d_2.c modifier,
            // and inside it a column aligned with v1.c_2.N that holds the "more" label and the
            // cached icon.
            16 -> {
                receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = n_2.d(v1.c_2.f, false)
                    val keyHashLong = composer.T
                    val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, fillModifier)
                    val nodeConstructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    // The setters are stored in locals so that the column below can reuse them
                    // together with nodeConstructor.
                    val setMeasurePolicy = j_2.f
                    i1.b_2.C(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = j_2.e
                    i1.b_2.C(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = j_2.d
                    i1.b_2.C(composer, materializedModifier, setModifier)
                    val columnModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, v1.c_2.N)
                    val horizontalAlignment = v1.c_2.W
                    val columnPolicy = t_2.a(i_2.c, horizontalAlignment, composer, 48)
                    // The column's key is read from T again after the box has opened, so it can
                    // differ from the box's key.
                    val columnKeyHashLong = composer.T
                    val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
                    val columnLocalMap = composer.l()
                    val columnMaterializedModifier = v1.a_2.c(composer, columnModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, columnLocalMap, setLocalMap)
                    if (composer.S || composer.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, columnMaterializedModifier, setModifier)
                    e3_2.b(
                        u3_2.S(R.string.more, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534
                    )
                    // Builds the "more" vector on first use and caches it.
                    var moreIcon = a.a_2.N
                    // a.a_2.N is static, so every instance with index 16 shares it. Once it is
                    // set, later calls skip the builder entirely.
                    if (moreIcon == null) {
                        // The builder takes the name string, four 24.0f values, 0L, 0, false and
                        // the mask 96.
                        val iconBuilder = i2.e_2("Filled.MoreHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i0_2.a
                        val fill = q0_2(c2.u_2.b)
                        // Draws three subpaths of identical shape, started at (6, 10), then (18,
                        // 10) and then (12, 10). Each one is one f call, three m calls and d.
                        val pathBuilder = a0.p_2.l(6.0f, 10.0f)
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.m(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.m(2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.m(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.d()
                        pathBuilder.k(18.0f, 10.0f)
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.m(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.m(2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.m(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.d()
                        pathBuilder.k(12.0f, 10.0f)
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.m(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.m(2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.m(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.d()
                        // Adds the finished path list to the builder with a fill made by q0_2 from
                        // c2.u_2.b.
                        i2.e_2.a(iconBuilder, pathBuilder.a, fill)
                        moreIcon = iconBuilder.b()
                        // The vector is stored only after b() has returned, so a failure while
                        // building leaves the cache null.
                        a.a_2.N = moreIcon
                    }
                    n0_2.b(moreIcon, null, null, 0L, composer, 48, 12)
                    // These two p(true) calls close the column and then the box, matching the two
                    // f0 calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Index 17 computes its flags inline. E() is called only when the masked flags equal
            // 18, because && stops evaluating first. In every other case the indicator is emitted.
            17 -> {
                val boxScope = receiver as g0.r_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                // For example, flags 0 with f(boxScope) true becomes 4, and 4 masked by 0x13 is 4,
                // not 18, so content is emitted without calling E().
                if ((((if ((flags and 6) == 0) flags or (if (composer.f(boxScope)) 4 else 2) else flags) and 0x13) == 18) &&
                    composer.E()
                ) {
                    composer.V()
                } else {
                    val indicatorModifier = boxScope.a(modifierCompanion, v1.c_2.N)
                    // The indicator modifier comes from the box scope's a with v1.c_2.N, and its
                    // color from the n() of the c0_2 under aa.e0_2.a.
                    v2_2.c(0f, 0, 0, (composer.j(aa.e0_2.a) as c0_2).n(), 0L, composer, indicatorModifier)
                }
                return unit
            }
            // Index 18 uses the String receiver only in f(error) for the flags. The emit branch
            // calls b0 with a fixed int and then p(false), and emits nothing between them.
            18 -> {
                val error = receiver as String
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if ((((if ((flags and 6) == 0) flags or (if (composer.f(error)) 4 else 2) else flags) and 0x13) == 18) &&
                    composer.E()
                ) {
                    composer.V()
                } else {
                    composer.b0(1107649952)
                    composer.p(false)
                }
                return unit
            }
            // Index 19 is a column padded by 12f. Its heading is the incognito string at
            // tt.d_2.u(18) with j3.k_2.O, followed by an 8f spacer and four StatusMessage calls.
            19 -> {
                receiver as Boolean
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 12f)
                    val measurePolicy = t_2.a(i_2.c, v1.c_2.V, composer, 0)
                    val keyHashLong = composer.T
                    val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, columnModifier)
                    val nodeConstructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, j_2.f)
                    i1.b_2.C(composer, localMap, j_2.e)
                    val setCompositeKeyHash = j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materializedModifier, j_2.d)
                    e3_2.b(
                        u3_2.S(R.string.incognito, composer), null, 0L, tt.d_2.u(18), j3.k_2.O, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 199680, 0, 131030
                    )
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 8f))
                    StatusMessage(u3_2.S(R.string.incognito_no_saving, composer), null, composer, 0, 2)
                    StatusMessage(u3_2.S(R.string.data_is_cleared, composer), null, composer, 0, 2)
                    // Unlike branch 20, this one shows the can-see ISP string with
                    // StatusStyle.Negative.
                    StatusMessage(
                        u3_2.S(R.string.isp_can_see_visited_sites, composer), StatusStyle.Negative, composer, 48, 0
                    )
                    // The fourth row passes empty text with StatusStyle.Neutral and the arguments
                    // 54 and 0.
                    StatusMessage("", StatusStyle.Neutral, composer, 54, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Indexes 20 to 22 delegate with the same three arguments, so the private methods
            // apply their own casts and flag checks.
            20 -> return incognitoInfoContent(receiver, composerArg, changedArg)
            21 -> return rejectButtonContent(receiver, composerArg, changedArg)
            22 -> return acceptButtonContent(receiver, composerArg, changedArg)
            // Index 23 emits the fixed text "VPN dir size" in a g1_2 scope, with the same
            // arguments as trustScoreButtonContent.
            23 -> {
                receiver as g1_2
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    e3_2.b(
                        "VPN dir size", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            // A new RemoveVpnDirButtonContent is constructed on every call, and its invoke result
            // is returned unchanged.
            24 -> return RemoveVpnDirButtonContent().invoke(receiver, composerArg, changedArg)
            // Indexes 25 to 28 delegate to the private methods above, which have their own
            // receiver casts.
            25 -> return trustScoreButtonContent(receiver, composerArg, changedArg)
            26 -> return webViewButtonContent(receiver, composerArg, changedArg)
            27 -> return cancelButtonContent(receiver, composerArg, changedArg)
            28 -> return downloadButtonContent(receiver, composerArg, changedArg)
            else -> {
                receiver as Boolean
                val composer = composerArg as r_2
                val flags = changedArg as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val verticalPadding = 8f
                    val horizontalPadding = 12f
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        modifierCompanion,
                        a1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    )
                    val verticalAlignment = v1.c_2.T
                    val measurePolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
                    val keyHashLong = composer.T
                    val compositeKeyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, rowModifier)
                    val nodeConstructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, j_2.f)
                    i1.b_2.C(composer, localMap, j_2.e)
                    val setCompositeKeyHash = j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materializedModifier, j_2.d)
                    e3_2.b(
                        u3_2.S(R.string.close, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    // Closes the row, so this branch's one f0 is matched before it returns.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
