package app.bookmarks

import app.db.entity.Bookmark
import app.sync.BookmarksRep
import app.ui.tv.BookmarkItem

/**
 * One bookmark row of a bookmarks list: opens, deletes and moves its bookmark; only the first row
 * may take the highlight.
 * (Body of the merged app.bookmarks.ScreenContentLambda, case 0, moved into its own class;
 * ScreenContentLambda hands case 0 on. Its delete is CoroutineLauncher, its moves NavigationAction
 * variants 0 and 1, the classes the caller named BookmarkScopeAction and BookmarkListAction.)
 */
class BookmarkRowContent(
    val bookmarks: List<*>,
    val isFirstHighlighted: () -> Any?,
    val bookmarkRepository: BookmarksRep,
    val onBookmarkClick: (Any?) -> Any?,
    val scope: fs.a0_2,
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Marker of a slot that holds no remembered value yet
        val empty = i1.m_2.a
        val index = p2 as Int
        val composer = p3 as i1.r_2
        var changed = p4 as Int
        // Bits 16 and 32 (mask 0x30) carry the index state. When p4 leaves both clear, the
        // result of d(index) decides which one is set, so p4 = 0 becomes 32 or 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.d(index)) 32 else 16)
        }
        // The second argument is false only when the bits under 0x91 are exactly 144, that
        // is bit 1 clear with bits 16 and 128 set. For example, changed = 144 gives false,
        // while 145 or 32 gives true.
        if (composer.S(changed and 1, (changed and 0x91) != 144)) {
            val bookmark = bookmarks[index] as Bookmark
            // Because && short-circuits, isFirstHighlighted is invoked only for the item
            // at index 0, and no other item can be highlighted.
            val highlighted = index == 0 && isFirstHighlighted.invoke() as Boolean
            composer.b0(1880800861)
            composer.p(false)
            val clickChanged = composer.f(onBookmarkClick) or composer.h(bookmark)
            var onClick = composer.P()
            // This is rebuilt only when onBookmarkClick or the bookmark changes, or when
            // the slot is still empty. Otherwise the earlier instance is reused.
            if (clickChanged || onClick === empty) {
                onClick = BookmarkItemAction(onBookmarkClick, bookmark, 0)
                composer.m0(onClick)
            }
            val scopeActionChanged = composer.h(scope) or composer.h(bookmarkRepository) or composer.h(bookmark)
            var onScopeAction = composer.P()
            if (scopeActionChanged || onScopeAction === empty) {
                onScopeAction = CoroutineLauncher(scope, bookmarkRepository, bookmark, 0)
                composer.m0(onScopeAction)
            }
            // This is true only when the bits under 0x70 are exactly 32. Values such as
            // 16, 48 or 64 in that range count as unchanged.
            val indexChanged = (changed and 0x70) == 32
            val firstListActionChanged = indexChanged or composer.h(bookmarks) or composer.h(scope) or
                composer.h(bookmarkRepository) or composer.h(bookmark)
            var firstListAction = composer.P()
            // Both list actions take the same inputs and differ only in the final 0 or 1.
            // Each keeps its own slot, and both are rebuilt on the same changes.
            if (firstListActionChanged || firstListAction === empty) {
                firstListAction = NavigationAction(index, bookmarks, scope, bookmarkRepository, bookmark, 0)
                composer.m0(firstListAction)
            }
            val secondListActionChanged = composer.h(bookmarks) or indexChanged or composer.h(scope) or
                composer.h(bookmarkRepository) or composer.h(bookmark)
            var secondListAction = composer.P()
            if (secondListActionChanged || secondListAction === empty) {
                secondListAction = NavigationAction(index, bookmarks, scope, bookmarkRepository, bookmark, 1)
                composer.m0(secondListAction)
            }
            var onItemCallback = composer.P()
            // This has no inputs, so it is built once and kept for as long as the slot
            // lives. It is the row's do-nothing focus callback (R8's lambda group f3.y_2, kind
            // 21, which every caller passes where a row's focus callback is left unused).
            if (onItemCallback === empty) {
                onItemCallback = { _: Any? -> }
                composer.m0(onItemCallback)
            }
            BookmarkItem(
                bookmarkRepository, bookmark, null, highlighted,
                onClick as () -> Any?, onScopeAction as () -> Any?,
                firstListAction as () -> Any?, secondListAction as () -> Any?,
                null, onItemCallback as (Any?) -> Any?, false, composer, 805306440, 0, 1028
            )
        } else {
            composer.V()
        }
    }
}
