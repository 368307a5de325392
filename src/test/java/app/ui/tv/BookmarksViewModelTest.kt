package app.ui.tv

import android.support.v4.media.session.b_2
import app.db.entity.FolderWithBookmarks
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import com.common.components.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookmarksViewModelTest {
    @Test
    fun theScreensModelLoadsEveryFolderWithItsBookmarks() {
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db: AppDatabase = builder.b()
        val rep = BookmarksRep(db.getBookmarkDao())
        val folder = runBlocking { rep.getOrStartLoader(BookmarkFolderRequest.SHORTCUTS) }
        rep.insert(folder.id, "https://a.example/", "A")
        val favorites = runBlocking { rep.getOrStartLoader(BookmarkFolderRequest.FAVORITES) }

        val scope = CoroutineScope(Dispatchers.Main)
        val model = BookmarksViewModel(rep, scope)
        // The load reads on IO and hands the list over on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while ((model.folders.value as List<*>).none { (it as FolderWithBookmarks).folder.id == folder.id } &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val loaded = (model.folders.value as List<*>).map { it as FolderWithBookmarks }.first { it.folder.id == folder.id }
        assertEquals(listOf("A"), loaded.bookmarks.map { it.title })
        assertEquals(false, model.isLoading.value)
        // With none selected, the screen's selected folder is favorites.
        assertEquals(favorites.id, (model.selectedFolder.value as FolderWithBookmarks).folder.id)
        scope.cancel()
        db.close()
    }
}
