package app.sync

import android.support.v4.media.session.b_2
import com.common.components.database.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    fun aBuiltInFolderIsCreatedOnlyOnce() = runBlocking {
        val db = openDatabase()
        val rep = BookmarksRep(db.getBookmarkDao())
        val first = rep.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)
        // A new repository (as after a restart) finds the stored folder instead of adding one.
        val again = BookmarksRep(db.getBookmarkDao())
        assertEquals(first.id, again.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS).id)
        closeAfter(db, rep, again)
    }
}
