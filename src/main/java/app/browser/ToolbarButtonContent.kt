package app.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Home
import app.ui.IconComposable

/**
 * The icons of the browser's toolbar buttons (R8's ae.d_2, kinds 23 to 26, which only
 * BrowserScreen's companion builds; written from those callers): 23 the home button (goHome),
 * 24 the fullscreen button (PrivacyActions kind 0 turns fullscreen on), 25 the button that asks
 * to close the incognito tabs (BrowserMenuActions kind 1), 26 the add button.
 */
class ToolbarButtonContent(@JvmField val kind: Int) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            when (kind) {
                23 -> IconComposable.icon(Icons.Filled.Home, "Home", null, 0L, composer, 48, 12)
                24 -> IconComposable.icon(Icons.Filled.Fullscreen, "Fullscreen", null, 0L, composer, 48, 12)
                25 -> IconComposable.icon(Icons.Filled.Close, "Close", null, 0L, composer, 48, 12)
                else -> IconComposable.icon(Icons.Filled.Add, "Add", null, 0L, composer, 48, 12)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
