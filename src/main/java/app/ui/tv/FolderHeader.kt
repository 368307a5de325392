/*
 * Renders a folder header in Compose as a two-argument function that takes a composer and an Int
 * change mask, with mode choosing the content. Mode 0 lays out a row with the folder's title and
 * then a bordered badge showing its bookmark count. Any other mode shows a single icon and label,
 * chosen by whether the folder is a shortcut. Both branches cast the arguments the same way and
 * return Unit, so callers must pass an r_2 first and an Int second or the casts throw.
 */
package app.ui.tv

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import app.bookmarks.folderTitle
import c2.u_2
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import folders.FolderIcon
import folders.isShortcut
import f3.m0_2
import compose.layout.e1_2
import compose.layout.f1_2
import i1.o1_2
import i1.r_2
import app.db.entity.FolderWithBookmarks
import v1.m_2
import v1.p_2
import wk.HashUtil

/**
 * folder is read on every call, so showing another folder takes a new instance; any mode other
 * than 0 selects the icon branch.
 */
class FolderHeader(@JvmField val folder: FolderWithBookmarks, @JvmField val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // With changed = 2 this passes (0, false); with changed = 3 it passes (1, true).
                // When S returns false, the branch only calls V().
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Row holding the folder title and a badge with its bookmark count
                    val alignment = v1.c_2.T
                    val measurePolicy: f1_2 = e1_2.a(g0.i_2.a, alignment, composer, 48)
                    val keyHash = composer.T
                    // Folds the 64-bit key into an Int by xoring its high half into its low half;
                    // 0x100000002 gives 0x100000003, which truncates to 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap: o1_2 = composer.l()
                    val modifier = m_2.f
                    val materialized: p_2 = v1.a_2.c(composer, modifier)
                    val constructor: u2.i_2 = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setHash: u2.h_2 = u2.j_2.g
                    // The folded hash is handed on only when the S flag is set or P() reports a
                    // different value, so an unchanged hash is not written again.
                    if (composer.S || composer.P() != hash) {
                        HashUtil.setCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    val header = folder
                    e3_2.b(
                        header.folder.folderTitle(composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                    // The badge text is the list size, so 12 bookmarks show "12" and an empty
                    // folder shows "0".
                    val count = header.bookmarks.size.toString()
                    val style: m0_2 = m0_2.a(
                        (composer.j(g3_2.a) as f3_2).h, 0L, 0L, null, null, null, 0L, 0L, null, null,
                        16744447
                    )
                    val padded: p_2 = androidx.compose.foundation.layout.a_2.p(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                    val background = u_2.f
                    val shape: n0.e_2 = n0.f_2.a
                    // The background and the border below use the same shape so their outlines
                    // match; the 6 inner padding is applied after the border.
                    val badge: p_2 = androidx.compose.foundation.a_2.b(padded, background, shape)
                    val textColor = u_2.b
                    e3_2.b(
                        count,
                        androidx.compose.foundation.layout.a_2.n(
                            badge.border(1.dp, u_2.b(0.8f, textColor), shape), 6f, 0.0f,
                            2
                        ),
                        textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Shortcut folders get the shortcuts icon and string, and all others get
                    // FolderIcon with the folder string; each branch passes its own integer to b0
                    // before drawing.
                    if (folder.folder.isShortcut()) {
                        composer.b0(-1017510436)
                        n0_2.b(
                            du.b_2.w(), u3_2.S(R.string.shortcuts, composer), null, 0L,
                            composer, 0, 12
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1017315043)
                        n0_2.b(
                            FolderIcon, u3_2.S(R.string.folder, composer), null, 0L, composer, 0,
                            12
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
