package app.placeholder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import app.ui.IconComposable

/**
 * An icon placeholder (BrowserToolbarKt.placeholderIconContent, kind 1): a plain info icon without
 * a description. Written from its name.
 */
class PlaceholderContents(@JvmField val kind: Int) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            IconComposable.icon(Icons.Filled.Info, null, null, 0L, composer, 48, 12)
        } else {
            composer.V()
        }
        return Unit
    }
}
