package folders

import app.sync.BookmarksRep
import app.ui.tv.BookmarksViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The bookmarks view model of a composition, built on its first pass and kept after (remember
 * with no keys, so a later repository or scope is not picked up): the lowered form (with the
 * composer) in which BookmarksScreen calls app.ui.tv.rememberBookmarkState.
 */
fun rememberBookmarksViewModel(
    bookmarksRepository: BookmarksRep,
    coroutineScope: CoroutineScope,
    composer: i1.r_2
): BookmarksViewModel {
    var value = composer.P()
    if (value === i1.m_2.a) {
        value = BookmarksViewModel(bookmarksRepository, coroutineScope)
        composer.m0(value)
    }
    return value as BookmarksViewModel
}
