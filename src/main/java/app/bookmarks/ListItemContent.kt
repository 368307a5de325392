/*
 * Composes list destinations and rows by classId. Branch 0 forwards its four arguments to
 * FolderItemsRoute and returns its result. Branch 1 shows EntryScreen for one entry, and any other
 * value shows one bookmark row picked by index. The branches read the same four fields under
 * different casts, so the field types must match the classId in use. Callback objects are reused
 * from P unless the composer reports a change in an input they capture, or P returns the empty
 * marker.
 */
package app.bookmarks

import actions.BookmarkListAction
import app.data.DispatchLambda
import entries.Entry
import entrydetail.EntryCallback
import entrydetail.EntryScreens
import i1.a1
import i1.v0_2
import app.db.entity.Bookmark
import rows.BookmarkRows
import app.main.ZeusAppViewModel
/** Folder items destination (classId 0), entry destination (1) and otherwise one bookmark row of a list. */
class ListItemContent(
    val state: Any?,
    val content: Any?,
    val uriToExport: kp.k_2,
    val requestPreload: Any?,
    val classId: Int
) : kp.p_2 {

    /**
     * In the row branch, first is not read and second carries the item index.
     */
    override fun invoke(first: Any?, second: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> return FolderItemsRoute(state as a1<*>, content as ZeusAppViewModel, uriToExport, requestPreload as o8.b0_2).invoke(first, second, composerArg, changedArg)
            1 -> {
                val onClose = state as kp.a_2
                val entry = content as Entry
                val onConfirm = requestPreload as kp.a_2
                val composer = composerArg as i1.r_2
                val onItem = uriToExport
                // The entry callback is rebuilt when f reports a change of either uriToExport or
                // the confirm callback.
                val changed = composer.f(onItem) or composer.f(onConfirm)
                var entryCallback = composer.P()
                if (changed || entryCallback === i1.m_2.a) {
                    entryCallback = EntryCallback(onItem, onConfirm, 1)
                    composer.m0(entryCallback)
                }
                EntryScreens.EntryScreen(onClose, entry, entryCallback as kp.k_2, composer, 64)
                return uo.e0_2.a
            }
            else -> {
                val items = state as t1.p_2<*>
                val repository = content as repository.BookmarksRepository
                val scope = requestPreload as fs.a0_2
                val index = second as Int
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                // When neither bit of 0x30 is set, bits for the index are added: 32 if d(index)
                // returns true, otherwise 16. For example, changed 0 becomes 32 or 16, and in both
                // cases (changed and 0x91) is not 144, so S receives true.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(changed and 1, (changed and 0x91) != 144)) {
                    // The element is cast to Bookmark, which throws if the list holds another type
                    // at that index.
                    val bookmark = items.get(index) as Bookmark
                    val onItem = uriToExport
                    val clickChanged = composer.f(onItem) or composer.h(bookmark)
                    var onClick = composer.P()
                    val empty: v0_2 = i1.m_2.a
                    if (clickChanged || onClick === empty) {
                        onClick = ItemClickAction(onItem, bookmark, 1)
                        composer.m0(onClick)
                    }
                    val onBookmarkClick = onClick as kp.a_2
                    val listChanged = composer.f(items) or composer.h(bookmark) or composer.h(scope) or composer.h(repository)
                    var listAction = composer.P()
                    if (listChanged || listAction === empty) {
                        // Rebuilt when the list, this bookmark, the scope or the repository is
                        // reported changed, since the action captures all four.
                        listAction = BookmarkListAction(items, bookmark, scope, repository, 8)
                        composer.m0(listAction)
                    }
                    val onListAction = listAction as kp.a_2
                    var rowCallback = composer.P()
                    if (rowCallback === empty) {
                        // This callback has no inputs, so it is built only once.
                        rowCallback = f3.y_2(21)
                        composer.m0(rowCallback)
                    }
                    // The row receives the click and list actions built above, and the remaining
                    // arguments are fixed values.
                    BookmarkRows.BookmarkRow(
                        repository, bookmark, null, false, onBookmarkClick, onListAction,
                        null, null, null, rowCallback as kp.k_2, true, composer, 805306440, 6, 460
                    )
                } else {
                    composer.V()
                }
                return uo.e0_2.a
            }
        }
    }
}
