package screens

import app.bookmarks.BookmarkFolderItems
import app.db.entity.BookmarksFolder
import app.sync.BookmarksRep

/**
 * Restart lambda of BookmarkFolderItems (composer, changed): runs it again with its arguments, with
 * the recorded changed flags and bit 1 set. (Written from its caller, which builds it as kind 1.)
 */
class FolderItemsRestart(
    private val folder: BookmarksFolder,
    private val bookmarksRep: BookmarksRep,
    private val openBookmark: (Any?) -> Unit,
    private val goBack: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedValue: Any?): Any? {
        BookmarkFolderItems(i1.b_2.F(changed or 1), bookmarksRep, composer as i1.r_2, goBack, openBookmark, folder)
        return Unit
    }
}
