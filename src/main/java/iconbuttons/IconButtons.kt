package iconbuttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton

/**
 * An icon on a TV icon button that runs onClick. (Written from its callers, which call it in its
 * lowered form: the bookmarks screens' header action (app.bookmarks.BookmarksHeaderActions) and
 * the search field's QR button (app.util.ComposeUtil).)
 *
 * Lowered form: (modifier, onClick, icon, enabled, p4, p5, p6, colors, tint, composer, changed,
 * defaults). Bit 8 of defaults leaves enabled at true, bit 128 colors at the TV button's own and
 * bit 256 the tint at the content colour. Every caller leaves p4, p5 and p6 at their defaults, so
 * nothing tells what they are and they are not read.
 */
object IconButtons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun iconButton(
        modifier: Modifier?,
        onClick: Function0<*>,
        icon: ImageVector,
        enabled: Boolean,
        p4: Boolean,
        p5: Boolean,
        p6: Any?,
        colors: Any?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1752330126)
        IconButton(
            onClick = { onClick.invoke() },
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 8 != 0) true else enabled,
            colors = if (defaults and 128 != 0) null else colors,
        ) {
            Icon(icon, contentDescription = null, tint = if (defaults and 256 != 0) null else Color(tint))
        }
        composer.endRestartGroup()
    }
}
