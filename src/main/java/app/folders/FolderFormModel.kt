package app.folders

import app.db.entity.FolderWithBookmarks
import app.ui.tv.BookmarksViewModel
import folders.isBookmarkFolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a loaded list of folders into the bookmarks view model (favorites selected while none is)
 * and ends its loading state.
 * (Written from its caller, app.flow.FoldersCollector, which runs it as kind 5 on the main thread
 * for each list the repository delivers.)
 */
class FolderFormModel(
    val viewModel: BookmarksViewModel,
    val items: List<*>,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.folders.value = items
        // While no folder is selected, favorites is: the bookmarks screen lists
        // the selected folder's bookmarks below its folder rows (where favorites has no row) and
        // adds a new bookmark to it.
        if (viewModel.selectedFolder.value == null) {
            viewModel.selectedFolder.value = items.firstOrNull { (it as FolderWithBookmarks).folder.isBookmarkFolder() }
        }
        viewModel.isLoading.value = false
        return Unit
    }
}
