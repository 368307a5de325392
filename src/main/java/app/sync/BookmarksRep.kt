/*
 * Wraps the bookmark DAO for adding, removing, editing and reordering bookmarks, and for turning a
 * folder request into a folder row whose bookmarks can be observed as a Flow. Folder lookups go
 * through getOrStartLoader, which keeps one Deferred per request on an IO scope so that later
 * calls reuse a finished load. Construction also starts an IO job that makes sure a FAVORITES
 * folder row exists.
 */
package app.sync

import app.core.Logger2
import app.database.BookmarkDao
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BookmarksRep(val bookmarksDao: BookmarkDao) 
{
    val loader = LinkedHashMap<BookmarkFolderRequest, Deferred<BookmarksFolder?>>()
    val scope = CoroutineScope(Dispatchers.IO)

    val loading = MutableStateFlow(false)

    /**
     * The check and the insert run on the IO scope after the constructor returns, so they are not
     * ordered against calls made right after construction.
     */
    init {
        scope.launch {
            // must insert at least one folder in database
            var folder = bookmarksDao.query(BookmarkFolderRequest.FAVORITES.name)
            if (folder == null) {
                bookmarksDao.enter(BookmarksFolder(
                    0,
                    BookmarkFolderRequest.FAVORITES.name,
                    false,
                    0,
                    Date(),
                    Date()))
            }
        }
    }

    fun remove(bookmark: Bookmark) {
        bookmarksDao.delete(bookmark)
    }

    fun findBookmarks(folderId: Int?, url: String): List<Bookmark> {
        // folderId must be non-null, because a null throws NullPointerException here.
        return bookmarksDao.findByFolder(folderId!!, url)
    }

    fun observeFolder(folderId: Int) = bookmarksDao.observeFolder(folderId)

    // reuses the folder of a finished loader; starts a new loader when there is none or it found nothing
    suspend fun getOrStartLoader(folder: BookmarkFolderRequest): BookmarksFolder {
        // Both a missing entry and a load that found no folder fall through to a fresh load, and
        // that new Deferred replaces the old map entry.
        val loaded = loader.get(folder)?.await()
        if (loaded != null) {
            return loaded
        }
        val job = scope.async { bookmarksDao.loadFolder(folder) }
        loader.put(folder, job)
        return job.await()
    }

    suspend fun observeCurrentFolder(folder: BookmarkFolderRequest): Flow<List<Bookmark>> {
        return observeFolder(getOrStartLoader(folder).id)
    }

    fun insert(folderId: Int, url: String, title: String) : Int {

        // New bookmarks go to the end, so with a highest position of 4 the new one gets 5.
        val top = bookmarksDao.maxPosition(folderId)

        val now = Date()

        val bookmark = Bookmark(
            title = title,
            url = url,
            id = 0, lastVisitAt = now, visits = 0,
            folderId = folderId,
            createdAt = now, updatedAt = now, position = top + 1)

        val id = bookmarksDao.insert(bookmark)
        // The row id returned by the DAO is narrowed to Int for callers.
        return id.toInt()
    }

    /** Writes an edited bookmark back (the bookmark edit dialog). */
    fun updateBookmark(bookmark: Bookmark) = bookmarksDao.saveBookmark(bookmark)

    /** Writes a renamed folder back (the folder name dialog). */
    fun updateFolder(folder: BookmarksFolder) = bookmarksDao.updateFolder(folder)

    fun swapPositions(bookmark: Bookmark, prev: Bookmark) {

        if (bookmark.folderId != prev.folderId) {
            Logger2.d("BookmarksRep", "swapPositions: different folders", null)
            return
        }

        // Equal positions cannot be swapped, so the whole folder is first renumbered 0, 1, 2 in
        // the order the DAO returns, and each row is saved. For rows a, b, c with bookmark b and
        // prev c, both at 3, bookmark ends at 2 and prev at 1. If either of the two is not in the
        // list, the other one is given 0.
        if (bookmark.position == prev.position) {
            Logger2.d("BookmarksRep", "swapPositions: same position", null)
            val folder = bookmark.folderId
            val bookmarks = bookmarksDao.loadBookmarksForFolders(folder)
            var i = 0
            var prevPos = 0
            var bookmarkPos = 0
            for (b in bookmarks) {
                b.position = i++
                bookmarksDao.saveBookmark(b)
                if (b.id == bookmark.id) {
                    bookmarkPos = b.position
                }
                if (b.id == prev.id) {
                    prevPos = b.position
                }
            }
            bookmark.position = prevPos
            prev.position = bookmarkPos
        }
        else {
            // This is a plain exchange, so positions 2 and 5 become 5 and 2.
            val pos = bookmark.position
            bookmark.position = prev.position
            prev.position = pos
        }

        bookmarksDao.saveBookmark(bookmark)
        bookmarksDao.saveBookmark(prev)
    }
}
