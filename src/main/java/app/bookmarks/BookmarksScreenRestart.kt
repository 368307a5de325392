package app.bookmarks

import app.main.ZeusAppViewModel

/**
 * Restart lambda of BookmarksScreen (composer, changed): runs it again with its arguments, with the
 * recorded changed flags and bit 1 set. (Written from its caller, which builds it as kind 0.)
 */
class BookmarksScreenRestart(
    private val mainViewModel: ZeusAppViewModel,
    private val onItemClicked: (Any?) -> Unit,
    private val openBookmark: (Any?) -> Unit,
    private val newFolderClicked: () -> Unit,
    private val showNewFolder: Boolean,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedValue: Any?): Any? {
        BookmarksScreen(
            mainViewModel, onItemClicked, openBookmark, newFolderClicked, showNewFolder, composer as i1.r_2,
            i1.b_2.F(changed or 1)
        )
        return Unit
    }
}
