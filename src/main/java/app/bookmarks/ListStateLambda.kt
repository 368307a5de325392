package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.ui.dialogs.emptyStateContent
import app.ui.dialogs.paddedEmptyStateContent

/**
 * A list's "empty" item over the state holding the list: it shows the empty text while the list
 * is empty, plain (kind 0) or padded (any other kind), and nothing otherwise. Written from its
 * caller, BookmarksListContent, which passes the screen's bookmark list and kind 1 as the last
 * item, the way app.ui.state.StateItemContent does over a count.
 */
class ListStateLambda(private val list: State<*>, private val kind: Int) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: TvLazyListItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val items = list.value as List<*>
            if (kind == 0) emptyStateContent(items)(scope) else paddedEmptyStateContent(items)(scope)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
