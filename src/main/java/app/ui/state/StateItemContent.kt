package app.ui.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.ui.dialogs.emptyStateContent
import app.ui.dialogs.paddedEmptyStateContent

/**
 * A list's "empty" item over a count state: it shows the empty text while the count is 0, plain
 * (kind 0) or padded (any other kind), and nothing otherwise. Written from its caller,
 * app.browse.ui.VideoLibraryContent, which passes the video count and kind 1.
 */
class StateItemContent(private val count: State<*>, private val kind: Int) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: TvLazyListItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if ((count.value as Number).toInt() == 0) {
                if (kind == 0) emptyStateContent(emptyList<Any>())(scope) else paddedEmptyStateContent(emptyList<Any>())(scope)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
