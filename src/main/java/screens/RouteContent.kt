package screens

import app.bookmarks.NavActions
import app.bookmarks.NewBookmarkFolder
import app.sync.BookmarksRep

/**
 * The browser menu's "newFolder" (kind 2, which NavGraphContent kind 1 registers; written from that
 * caller): the new folder form over [repository], which goes back when done.
 */
class RouteContent(private val kind: Int, private val navController: o8.b0_2, private val repository: BookmarksRep) :
    Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        NewBookmarkFolder(8, repository, composer as i1.r_2, NavActions(navController, 0) as () -> Unit)
    }
}
