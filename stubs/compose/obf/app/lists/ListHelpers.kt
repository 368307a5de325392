// Stand-in for tv-foundation's TvLazyListScope.item$default under the restorer's name
// app.lists.ListHelpers.
package app.lists

import androidx.tv.foundation.lazy.list.TvLazyListScope

object ListHelpers {
    @JvmStatic fun item(scope: TvLazyListScope, content: Any) = scope.item(null, null, content)
}
