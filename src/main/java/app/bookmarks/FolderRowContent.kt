package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.db.entity.FolderWithBookmarks
import app.sync.BookmarksRep
import app.sync.BookmarkFolderRequest
import app.ui.content.BooleanStateAction
import i1.a1
import app.ui.tv.BookmarksViewModel
import app.ui.dialogs.showFolderNameDialog
import app.ui.tv.DeleteFolderDialog
import i1.f1_2
import kotlinx.coroutines.CoroutineScope
import folders.isBookmarkFolder

/**
 * A folder row of the bookmarks screen's list, with its options dialog. Favorites gets no row: the
 * screen lists its bookmarks below the folders.
 * (Body of the merged app.bookmarks.FolderItemsContent, kind 0, moved into its own class;
 * FolderItemsContent hands kind 0 on, after its skip check.)
 */
class FolderRowContent(
    val items: List<*>,
    val state: f1_2,
    val onItemClick: (Any?) -> Any?,
    val controller: BookmarksViewModel,
    val scope: CoroutineScope,
    val repository: BookmarksRep,
) : (Any?, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: Any?, index: Int, composer: Composer, dirty: Int) {
        val empty = Composer.Empty
        val entry = items[index] as FolderWithBookmarks
        composer.startReplaceGroup(-1754240886)
        val flags = dirty and 0x7e or 0x200
        composer.startReplaceGroup(1871502398)
        val folder = entry.folder
        val name = folder.name.trim()
        // Of the folders named like a default folder, favorites has no row: its bookmarks are
        // listed below the folder rows (the view model's selected folder), and the screen's first
        // focused row is the first folder that is not favorites.
        if (BookmarkFolderRequest.entries.any { it.name == name } && folder.isBookmarkFolder()) {
            // This closes the inner group opened above, just as the end of the else branch
            // does. Both paths therefore leave the groups balanced.
            composer.endReplaceGroup()
        } else {
            // The open/closed dialog flag is remembered for the life of this row. It is
            // shared by the open and dismiss actions below.
            var dialogState = composer.rememberedValue()
            if (dialogState === empty) {
                dialogState = mutableStateOf(false)
                composer.updateRememberedValue(dialogState)
            }
            @Suppress("UNCHECKED_CAST")
            val showDialog = dialogState as MutableState<Boolean>

            val clickChanged = composer.changed(onItemClick) or composer.changedInstance(entry)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = FolderItemAction(onItemClick, entry, 0)
                composer.updateRememberedValue(onClick)
            }

            // The index counts as changed when the flags leave it undecided and the
            // composer reports a change, or when the flags already mark it changed (32).
            val rowChanged = ((((flags and 0x70) xor 0x30) > 32 && composer.changed(index)) ||
                (flags and 0x30) == 32) or composer.changedInstance(controller) or
                composer.changed(state) or composer.changedInstance(scope) or
                composer.changedInstance(repository) or composer.changedInstance(entry)
            var onRowAction = composer.rememberedValue()
            if (rowChanged || onRowAction === empty) {
                onRowAction = BookmarkDeleteAction(index, controller, state, scope, repository, entry)
                composer.updateRememberedValue(onRowAction)
            }

            var onShowDialog = composer.rememberedValue()
            if (onShowDialog === empty) {
                onShowDialog = BooleanStateAction(showDialog as a1<*>, 2)
                composer.updateRememberedValue(onShowDialog)
            }

            @Suppress("UNCHECKED_CAST")
            DeleteFolderDialog(
                null, entry, onClick as () -> Unit, false, onRowAction as () -> Unit,
                onShowDialog as () -> Unit, composer as i1.r_2, 196672, 65,
            )

            // The options dialog gets its own group and the closed state an empty one.
            // Toggling the dialog then does not shift the slots of later items.
            if (showDialog.value) {
                composer.startReplaceGroup(1872609996)
                var onDismiss = composer.rememberedValue()
                if (onDismiss === empty) {
                    onDismiss = BooleanStateAction(showDialog as a1<*>, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                showFolderNameDialog(folder, repository, onDismiss as () -> Unit, composer, 456)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1872860290)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }
}
