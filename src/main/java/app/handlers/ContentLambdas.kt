package app.handlers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import app.browser.ui3.UrlIndicator
import app.ui.IconComposable

/**
 * The address field's leading content (BrowserToolbarKt.UrlTextField, kind 20): the icon its
 * UrlIndicator names, Search or the page's security (a lock). Written from that caller.
 */
class ContentLambdas(@JvmField val kind: Int, @JvmField val icon: UrlIndicator, @JvmField val text: String) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.r_2
        val changed = p2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            if (icon == UrlIndicator.Search) {
                IconComposable.icon(Icons.Filled.Search, "Search", null, 0L, composer, 48, 12)
            } else {
                IconComposable.icon(Icons.Filled.Lock, "HttpSecurity", null, 0L, composer, 48, 12)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
