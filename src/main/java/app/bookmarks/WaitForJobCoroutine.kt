/*
 * Coroutine body that takes the folder from the given FolderWithBookmarks and passes a
 * BookmarkFolderWriter for it to DatabaseCalls.perform on the bookmarks DAO's database. Kind 0 and
 * every other kind run identical steps.
 */
package app.bookmarks

import database.DatabaseCalls
import app.db.entity.FolderWithBookmarks
import kotlinx.coroutines.CoroutineScope
import app.database.BookmarkFolderWriter
import app.sync.BookmarksRep

/**
 * Writes the request's folder through the bookmark store's database; both kinds do the same work.
 */
class WaitForJobCoroutine(
    val service: BookmarksRep,
    val request: FolderWithBookmarks,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val localBookmarksFolder = request.folder
                val store = service.bookmarksDao
                // The writer gets the DAO and the folder, and perform runs it against that DAO's
                // database with the flags false and true.
                DatabaseCalls.perform(store.database, false, true, BookmarkFolderWriter(store, localBookmarksFolder, 2))
            }
            else -> {
                val localBookmarksFolder = request.folder
                val store = service.bookmarksDao
                DatabaseCalls.perform(store.database, false, true, BookmarkFolderWriter(store, localBookmarksFolder, 2))
            }
        }
    }
}
