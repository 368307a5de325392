package app.sync

import android.support.v4.media.session.b_2
import app.bookmarks.WaitForJobCoroutine
import app.db.entity.FolderWithBookmarks
import com.common.components.database.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookmarksRepTest {
    private fun openDatabase(): AppDatabase {
        // Opened as app.di.ProviderFactory opens it.
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        return builder.b()
    }

    // The repository's start-up insert runs on its own scope; it ends before the database closes.
    private suspend fun closeAfter(db: AppDatabase, vararg reps: BookmarksRep) {
        reps.forEach { it.scope.coroutineContext[Job]!!.children.forEach { job -> job.join() } }
        db.close()
    }

    @Test
    fun folderIsCreatedItsBookmarksMovedAndItIsDeleted() = runBlocking {
        val db = openDatabase()
        val rep = BookmarksRep(db.getBookmarkDao())
        val folder = rep.getOrStartLoader(BookmarkFolderRequest.SHORTCUTS)
        assertEquals("SHORTCUTS", folder.name)
        rep.insert(folder.id, "https://a.example/", "A")
        rep.insert(folder.id, "https://b.example/", "B")
        val (a, b) = rep.observeFolder(folder.id).first()

        // The bookmark screen's move: B goes before A.
        rep.swapPositions(b, a)
        assertEquals(listOf("B", "A"), rep.observeFolder(folder.id).first().map { it.title })

        // The bookmark screen's delete of a folder takes its bookmarks with it.
        WaitForJobCoroutine(rep, FolderWithBookmarks(folder, listOf(a, b)), 0).invoke(this)
        assertNull(db.getBookmarkDao().query("SHORTCUTS"))
        assertEquals(emptyList<Any>(), rep.findBookmarks(folder.id, "https://a.example/"))
        closeAfter(db, rep)
    }

    @Test
    fun aBuiltInFolderIsCreatedOnlyOnce() = runBlocking {
        val db = openDatabase()
        val rep = BookmarksRep(db.getBookmarkDao())
        val first = rep.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)
        // A new repository (as after a restart) finds the stored folder instead of adding one.
        val again = BookmarksRep(db.getBookmarkDao())
        assertEquals(first.id, again.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS).id)
        closeAfter(db, rep, again)
    }

    @Test
    fun aRenamedFolderIsStoredUnderItsNewName() = runBlocking {
        val db = openDatabase()
        val rep = BookmarksRep(db.getBookmarkDao())
        val folder = rep.getOrStartLoader(BookmarkFolderRequest.SHORTCUTS)
        // The folder name dialog's save.
        rep.updateFolder(folder.copy(name = "Work"))
        assertEquals(folder.id, db.getBookmarkDao().query("Work")!!.id)
        assertNull(db.getBookmarkDao().query("SHORTCUTS"))
        closeAfter(db, rep)
    }
}
