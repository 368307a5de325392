package app.browser.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.RssFeed
import app.helpers.getDownloadIcon
import app.media.PlayCircleIcon
import app.typeface.KeyboardIcon
import app.ui.IconComposable
import app.ui.MaterialText
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import compose.layout.g1_2
import runtime.Composer

/**
 * The browser toolbar's button contents: 0 downloads, 1 keyboard (red tint), 2 the "install Gboard
 * now" text with its logo, 3 RSS, 4 edit, 5 delete, 6 videos.
 * (Kinds 0 to 6 of the R8-merged app.browser.ui2.ComposeContentSwitch, moved into their own class;
 * the hub hands them on.)
 */
class ToolbarIcons(@JvmField val index: Int) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            6 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val playIcon = PlayCircleIcon.PlayCircleIcon
                    val playLabel = "Videos"
                    IconComposable.show(playIcon, playLabel, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val deleteIcon = Icons.Filled.Delete
                    val deleteLabel = u3_2.S(R.string.delete, composer)
                    IconComposable.show(deleteIcon, deleteLabel, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val editIcon = Icons.Filled.Edit
                    val editLabel = u3_2.S(R.string.edit, composer)
                    IconComposable.show(editIcon, editLabel, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val rssIcon = Icons.Filled.RssFeed
                    IconComposable.show(rssIcon, "RSS", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val boxScope = p1 as g1_2
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val str = u3_2.S(R.string.install_gboard_now, composer)
                    val typography = composer.consume(aa.g3_2.a)
                    MaterialText.show(
                        str,
                        null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.h,
                        composer,
                        0,
                        0,
                        65534
                    )
                    // The painter is loaded from a drawable resource and placed after the text. It
                    // gets an 8f start padding and a 34f size, so it sits beside the text.
                    val gboardRes = androidx.compose.ui.res.painterResource(R.drawable.gboard)
                    val gboardPad = d_2.c(
                        androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 8f, 0f, 0f, 0f, 14),
                        34f
                    )
                    com.google.android.gms.internal.play_billing.o1_2.c(gboardRes, null, gboardPad, null, null, 0f, null, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val keyboardIcon = KeyboardIcon.keyboardIcon()
                    // A fixed ARGB value is passed as the tint. Other icon branches pass 0L in
                    // this position.
                    val keyboardTint = c2.k0_2.d(4294919221L)
                    IconComposable.show(keyboardIcon, null, null, keyboardTint, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            0 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = getDownloadIcon()
                    val label = u3_2.S(R.string.downloads, composer)
                    IconComposable.show(icon, label, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
