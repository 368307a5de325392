package app.bookmarks

import app.sync.BookmarksRep

/**
 * Restart lambda of NewBookmarkFolder (composer, changed): runs it again with its repository and
 * back callback, with the recorded changed flags and bit 1 set.
 */
class NewBookmarkFolderRestart(
    private val bookmarksRep: BookmarksRep,
    private val goBack: () -> Unit,
    private val changed: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedValue: Any?): Any? {
        NewBookmarkFolder(i1.b_2.F(changed or 1), bookmarksRep, composer as i1.r_2, goBack)
        return Unit
    }
}
