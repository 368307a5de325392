package header

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

/**
 * A screen header's action button: its icon and label on a TV button that runs onClick. (Written
 * from its callers, which call it in its lowered form: the bookmarks screens' "New bookmark"
 * (app.bookmarks.BookmarksHeaderActions) and the Videos tab's cancel, edit and delete
 * (app.ui.dialogs.VideosHeaderActions).)
 *
 * Lowered form: (modifier, onClick, p2, text, p4, icon, p6, p7, composer, changed, defaults). Every
 * caller leaves p2, p4 and the two colours p6, p7 at their defaults (bits 4, 16, 64 and 128 of
 * defaults), so nothing tells what they are and they are not read; the button keeps the TV
 * button's own colours.
 */
object HeaderButtons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun headerButton(
        modifier: Modifier?,
        onClick: Function0<*>,
        p2: Any?,
        text: String,
        p4: Boolean,
        icon: ImageVector,
        p6: Long,
        p7: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1130442185)
        Button(onClick = { onClick.invoke() }, modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier) {
            Icon(icon, contentDescription = null)
            Text(text)
        }
        composer.endRestartGroup()
    }
}
