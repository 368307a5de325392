package actions

import app.db.entity.FolderWithBookmarks
import app.sync.BookmarksRep
import app.ui.tv.BookmarksViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bookmarks screen's effect, run again whenever the selected folder changes: the screen's
 * bookmark list follows the selected folder's bookmarks (empty while no folder is selected).
 * (Written from its caller, BookmarksScreen, which keys it on the view model's selected folder and
 * gives it the screen's scope, repository and list holder.)
 */
class SelectedFolderEffect(
    val viewModel: BookmarksViewModel,
    val coroutineScope: CoroutineScope,
    val bookmarksRep: BookmarksRep,
    val bookmarksState: i1.a1<List<*>>,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = viewModel.selectedFolder.value as FolderWithBookmarks?
        if (selected == null) {
            bookmarksState.value = emptyList<Any?>()
            return
        }
        bookmarksRep.observeFolder(selected.folder.id).collect { bookmarksState.value = it }
    }
}
