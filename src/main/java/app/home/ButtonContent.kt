/*
 * Composable content whose layout depends on kind: kind 0 emits a column with a title line and a
 * subtitle line in a fixed color, and any other kind passes title, subtitle and the d_2.c modifier
 * to RemoteEventsBridge.showBanner. Both branches go through the same flags check and call V when
 * it fails.
 */
package app.home

import remotecontrol.RemoteEventsBridge

class ButtonContent(
    val title: String?,
    val subtitle: String,
    val kind: Int
) : (Any?, i1.r_2, Int) -> Unit {

    override fun invoke(
        scope: Any?,
        composer: i1.r_2,
        flags: Int
    ) {

        when (kind) {
            0 -> {
                // The check is false only when flags under mask 0x11 equal 16; for example, flags
                // 0x10 goes straight to V.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Column layout node, emitted inline
                    val measurePolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val keyHash = composer.T
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, v1.m_2.f)
                    val constructor = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setCompositeKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)

                    // A null title is shown as the fixed text "Open WebView dialog"; the banner
                    // branch below passes a null title on unchanged.
                    val titleText = title ?: "Open WebView dialog"
                    aa.e3_2.b(
                        titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    val subtitleColor = c2.k0_2.d(4278430196L)
                    aa.e3_2.b(
                        subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 384, 0, 131066
                    )
                    // Emitted after both text calls, so the two lines are the column's children.
                    composer.p(true)
                } else {
                    composer.V()
                }
            }

            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c
                    RemoteEventsBridge.showBanner(title, subtitle, modifier, false, composer, 384, 8)
                } else {
                    composer.V()
                }
            }
        }
    }
}
