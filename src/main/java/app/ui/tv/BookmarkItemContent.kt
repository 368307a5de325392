/*
 * Renders the text of one bookmark row as a composable lambda whose form is fixed by kind: 0 emits
 * the bookmark's title, and any other kind emits a layout node holding its URL. Both forms read
 * the Bookmark out of the a1 holder on each call and pick one of two fields of the themed f3_2
 * value according to focused. p1 must be the r_2 composer and p2 an Int of change flags; other
 * types throw ClassCastException.
 */
package app.ui.tv

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import f3.m0_2
import i1.a1
import i1.r_2
import app.db.entity.Bookmark
import outline.ComposeOutline
import v1.m_2

class BookmarkItemContent(
    @JvmField val bookmark: a1<Any?>,
    @JvmField val focused: Boolean,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {

            0 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // The flags are reduced to bit 0 and to whether bits 0-1 equal 2: changed=2 passes
                // (0, false) and changed=3 passes (1, true). When S returns false, only V runs.
                if (composer.S(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val title = (bookmark.value as Bookmark).title
                    val style: m0_2
                    // Each branch opens b0 with its own constant and closes with p(false), so the
                    // two style reads are kept apart by key.
                    if (focused) {
                        composer.b0(1415926978)
                        style = (composer.j(g3_2.a) as f3_2).i
                        composer.p(false)
                    } else {
                        composer.b0(1415929699)
                        style = (composer.j(g3_2.a) as f3_2).h
                        composer.p(false)
                    }
                    e3_2.b(
                        title,
                        null,
                        0L, 0L, null,
                        0L,
                        null,
                        0L, 0,
                        false, 1, 0,
                        null,
                        style, composer, 0, 3072, 57342
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            else -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.S(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val key = composer.T
                    // Folds the 64-bit T into an Int: for key=0x100000002, key ushr 32 is 1, the
                    // xor gives 0x100000003, and toInt keeps the low 32 bits, which is 3.
                    val keyHash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = m_2.f
                    val materialized = v1.a_2.c(composer, modifier)
                    // Create or reuse the layout node, then apply its properties
                    val factory = u2.j_2.b
                    composer.f0()
                    // When S is true, factory is passed to k; otherwise p0 runs. Both paths then
                    // get the same C calls below.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnPolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    // ComposeOutline.setKeyHash runs only when S is true or the value from P
                    // differs from keyHash, so an unchanged hash is not written again.
                    if (composer.S || composer.P() != keyHash) {
                        ComposeOutline.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    val url = (bookmark.value as Bookmark).url
                    val urlModifier = androidx.compose.foundation.layout.a_2.p(
                        modifier, 0F,
                        6F, 0F, 0F, 13
                    )
                    val style: m0_2
                    if (focused) {
                        composer.b0(439971961)
                        style = (composer.j(g3_2.a) as f3_2).l_2
                        composer.p(false)
                    } else {
                        composer.b0(439974906)
                        style = (composer.j(g3_2.a) as f3_2).k
                        composer.p(false)
                    }
                    // The same call as the title form, but with urlModifier, 2 as the ninth
                    // argument and different trailing flags.
                    e3_2.b(
                        url, urlModifier,
                        0L, 0L, null,
                        0L,
                        null,
                        0L, 2,
                        false, 1, 0,
                        null,
                        style, composer, 48, 3120, 55292
                    )

                    // An empty b0/p(false) pair comes before p(true), the only p(true) in this
                    // branch, which follows the f0 call above; keep this order.
                    composer.b0(754594674)
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
