package app.ui2

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import f3.m0_2

/**
 * The "type faster" panel: an icon and title, the description, and for a known address its QR code
 * and the same-network hint (a null address shows the error text). (Style 15 of the merged
 * app.ui2.WifiSearchContent, moved into its own class; WifiSearchContent hands that style on.)
 */
class TypeFasterContent(val label: String?) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // composerArg must be an i1.r_2 and changedArg an Int, or the cast throws.
        val composer = composerArg as i1.r_2
        val changed = changedArg as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Reused at 353 and again as the argument at 433. Changing it moves both the
            // column and the address view.
            val horizontalPadding = 12f
            val modifierCompanion = v1.m_2.f
            val padded = androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0f, 2)
            // Shared by the column modifier and the title modifier at 408.
            val smallGap = 8f
            val columnModifier = androidx.compose.foundation.layout.a_2.p(padded, 0.0f, smallGap, 0.0f, 16f, 5)
            val columnAlignment = v1.c_2.W
            val columnPolicy = g0.t_2.a(g0.i_2.c, columnAlignment, composer, 48)
            val columnKey = composer.T
            // Folds the key's high 32 bits into the low half before narrowing to Int. For
            // example, 0x0000000100000002 gives 3.
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = v1.a_2.c(composer, columnModifier)
            val factory = u2.j_2.b
            // Column node: create or reuse it, then apply policy, locals, key hash and modifier
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = u2.j_2.f
            i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
            val setLocals = u2.j_2.e
            i1.b_2.C(composer, columnLocals, setLocals)
            val setHash = u2.j_2.g
            // The hash is written only when S is set or P() differs from it, so an
            // unchanged hash is not rewritten.
            if (composer.S || composer.P() != columnHash) {
                wk.j_2.m(columnHash, composer, columnHash, setHash)
            }
            val setModifier = u2.j_2.d
            i1.b_2.C(composer, columnMaterialized, setModifier)
            // Also used in the description modifier at 421, so changing it affects both
            // the row and the description.
            val rowPadding = 4f
            val rowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, rowPadding, 1)
            val rowAlignment = v1.c_2.T
            val rowPolicy = g0.e1_2.a(g0.i_2.a, rowAlignment, composer, 48)
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = v1.a_2.c(composer, rowModifier)
            // Row node holding the icon and the title
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
            i1.b_2.C(composer, rowLocals, setLocals)
            if (composer.S || composer.P() != rowHash) {
                wk.j_2.m(rowHash, composer, rowHash, setHash)
            }
            i1.b_2.C(composer, rowMaterialized, setModifier)
            val icon = com.google.ads.interactivemedia.v3.impl.u_2.p()
            // The icon, title, description and same-network text share this color. The
            // address view gets it through c2.o_2(white, 5).
            val white = c2.u_2.f
            n0_2.b(
                icon, null, androidx.compose.foundation.layout.d_2.h(modifierCompanion, 30f), white,
                composer, 3504, 0
            )
            val title = u3_2.S(R.string.type_faster_title, composer)
            val titleModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, smallGap, 0.0f, 0.0f, 0.0f, 14)
            val typography = g3_2.a
            val titleStyle = m0_2.a(
                (composer.j(typography) as f3_2).g, 0L, 0L, j3.k_2.O, null, null, 0L, 0L, null, null,
                16777211
            )
            e3_2.b(
                title, titleModifier, white, 0L, null, 0L, q3.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                composer, 432, 0, 65016
            )
            // Pairs with the f0 at 389. The description below falls after this call,
            // outside the row.
            composer.p(true)
            val desc = u3_2.S(R.string.search_page_description, composer)
            val descModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, rowPadding, 1),
                300f
            )
            val descStyle = (composer.j(typography) as f3_2).h
            e3_2.b(
                desc, descModifier, white, 0L, null, 0L, q3.k_2(3), 0L, 0, false, 0, 0, null, descStyle,
                composer, 432, 0, 65016
            )
            val address = label
            // A null label shows only the something_went_wrong text, in place of both the
            // address view and the same-network line.
            if (address != null) {
                composer.b0(-2128018470)
                com.google.android.gms.internal.play_billing.o1_2.f(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, horizontalPadding, 1),
                        260f
                    ),
                    address,
                    c2.o_2(white, 5),
                    true,
                    composer,
                    3510,
                    0
                )
                val same = u3_2.S(R.string.same_wifi_network, composer)
                val fontSize = tt.d_2.u(16)
                val lineHeight = tt.d_2.u(18)
                val weight = j3.k_2.V
                e3_2.b(
                    same, null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    m0_2(0L, fontSize, weight, null, 0L, null, 0, lineHeight, 16646137),
                    composer, 384, 0, 65530
                )
                composer.p(false)
            } else {
                composer.b0(-2127292791)
                e3_2.b(
                    u3_2.S(R.string.something_went_wrong, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070
                )
                composer.p(false)
            }
            // Pairs with the column's f0 at 364. Both branches above must finish before
            // it.
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
