// Stand-in for tv-foundation's TvLazyListScope.item$default / items$default under the names the
// restorer gave them (app.ui.lists.LazyListItems, app.lists.ListHelpers): an item or count items
// with the scope's default key and content type.
@file:Suppress("UNUSED_PARAMETER")
package app.ui.lists

import androidx.tv.foundation.lazy.list.TvLazyListScope

object LazyListItems {
    @JvmStatic fun item(scope: TvLazyListScope, content: Any) = scope.item(null, null, content)

    @JvmStatic fun items(scope: TvLazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: Any, defaults: Int) =
        scope.items(count, key, null, itemContent)
}
