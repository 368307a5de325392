package app.bookmarks

import app.browser.LazyListHelpers
import app.sync.BookmarksRep
import app.ui.content.IndexedListAccessor
import app.ui.tv.BookmarksViewModel
import i1.a1
import i1.f1_2
import kotlinx.coroutines.CoroutineScope

/**
 * The bookmarks screen's list: the header, one row per folder, the bookmarks header, the selected
 * folder's bookmark rows, then the list-state item.
 * (Body of the merged app.bookmarks.BookmarkScreenContent, kind 0, moved into its own class;
 * BookmarkScreenContent hands kind 0 on.)
 */
class BookmarksListContent(
    val viewModel: BookmarksViewModel,
    val bookmarksState: a1<List<*>>,
    val coroutineScope: CoroutineScope,
    val bookmarksRep: BookmarksRep,
    val openBookmark: (Any?) -> Unit,
    val showNewFolder: Boolean,
    val newFolderClicked: () -> Unit,
    val showDialog: a1<Boolean>,
    val firstFolderIndex: f1_2,
    val onItemClicked: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val scope = p1 as i0.g_2
        // Items are added in display order: the header, one row per folder,
        // BOOKMARKS_HEADER_LAMBDA, the bookmark rows, then the list-state item.
        val header = BookmarksHeaderContent(newFolderClicked, showDialog, showNewFolder)
        LazyListHelpers.addDialogItem(scope, q1.b_2(header, true, 733739369))
        // folders is read when this content runs, so the row count follows the view
        // model's current list.
        val folders = viewModel.folders.value as List<*>
        val size = folders.size
        val contentType = IndexedListAccessor(1, folders)
        val folderItem = FolderRowContent(folders, firstFolderIndex, onItemClicked, viewModel, coroutineScope, bookmarksRep)
        scope.o(size, null, contentType, q1.b_2(folderItem, true, 2039820996))
        LazyListHelpers.addDialogItem(scope, BOOKMARKS_HEADER_LAMBDA)
        // None of these rows is shown selected: the screen's focus starts on the folder rows.
        // (The no-capture lambda R8 grouped as shared.FocusLambda kind 6 is nowhere in the tree.)
        scope.BookmarkItems(coroutineScope, bookmarksRep, bookmarksState.value, { false }, openBookmark)
        val listItem = ListStateLambda(bookmarksState, 1)
        LazyListHelpers.addDialogItem(scope, q1.b_2(listItem, true, 1543533729))
    }
}
