package app.database

import android.support.v4.media.session.b_2
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.db.entity.FolderWithBookmarks
import com.common.components.database.AppDatabase
import dbaccess.ConnectionInitializer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun bookmarksLiveInFoldersAndGoWithThem() {
        // Opened as app.di.ProviderFactory opens it.
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val dao = db.getBookmarkDao()
        val now = Date(1_700_000_000_000L)

        val folder = BookmarksFolder(0, "News", false, 0, now, now)
        val folderId = ConnectionInitializer.perform(db, false, true, BookmarkFolderWriter(dao, folder, 0)) as Long
        val bookmark = Bookmark(0, folderId.toInt(), "Example", "https://example.com/", now, 1, 0, now, now)
        ConnectionInitializer.perform(db, false, true, BookmarkWriter(dao, bookmark, 1))

        @Suppress("UNCHECKED_CAST")
        val folders = ConnectionInitializer.perform(db, true, true, BookmarkFolderQuery(1, dao)) as List<FolderWithBookmarks>
        assertEquals(listOf("News"), folders.map { it.folder.name })
        assertEquals(listOf("https://example.com/"), folders[0].bookmarks.map { it.url })
        assertEquals(now, folders[0].bookmarks[0].createdAt)

        // Deleting the folder deletes its bookmarks (ON DELETE CASCADE).
        ConnectionInitializer.perform(db, false, true, BookmarkFolderWriter(dao, folders[0].folder, 2))
        assertEquals(emptyList<Any>(), ConnectionInitializer.perform(db, true, false, BookmarkQuery(folderId.toInt(), dao, 0)))
        db.close()
    }
}
