package app.bookmarks

import app.browser.LazyListHelpers
import app.sync.BookmarksRep
import kotlinx.coroutines.CoroutineScope
import screens.HeaderContent

/**
 * A folder's screen list: its header (the folder's title, back, add), then its bookmark rows; the
 * first row takes the focus once.
 * (Body of the merged app.bookmarks.NavGraphContent, kind 0, moved into its own class;
 * NavGraphContent hands kind 0 on. The caller named it FolderContentLambda.)
 */
class FolderBookmarksContent(
    val scope: CoroutineScope,
    val repository: BookmarksRep,
    val folders: List<*>,
    val onBack: () -> Any?,
    val onSelect: (Any?) -> Any?,
    val title: String,
    val onAction: () -> Any?,
    val state: androidx.compose.runtime.MutableState<*>,
) : (Any?) -> Unit {

    override fun invoke(graph: Any?) {
        val listScope = graph as i0.g_2
        // The header is added before the folder items, so it is always the first list
        // entry.
        val header = HeaderContent(title, onAction, state, 1)
        LazyListHelpers.addDialogItem(listScope, q1.b_2(header, true, 2057978778))
        @Suppress("UNCHECKED_CAST")
        listScope.BookmarkItems(scope, repository, folders, onBack as () -> Boolean, onSelect as (Any?) -> Unit)
    }
}
