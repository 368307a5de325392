package app.bookmarks

import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bookmarks and folders, from the side menu's Bookmarks tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class BookmarksTabTest {
    @Test
    fun aFolderAndABookmarkInItAreAddedEditedAndDeleted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        // A new folder, and a new bookmark put in it through the dialog's folder button.
        user.play("click Bookmarks", "click (Icon)", "click Folder name", "Work", "click Save")
        user.play("click New bookmark", "click Bookmark title", "Example", "click https://", "example.org", "click FAVORITES", "click Work", "click New bookmark")
        val rows = user.play("click Work")
        assertTrue(rows.containsAll(listOf("Work", "Example", "https://example.org")))
        // Edited, then moved below a second bookmark.
        assertTrue(user.play("click (MoreVert)", "click (Edit)", "click Bookmark title", " page", "click Bookmark save").contains("Example page"))
        user.play("click New bookmark", "click Bookmark title", "Other", "click https://", "other.example", "click New bookmark")
        val moved = user.play("click (MoreVert)", "click (Menu)", "down")
        assertTrue(moved.indexOf("Other") < moved.indexOf("Example page"))
        // Deleted; the folder is stored with Room, so a new screen lists what is left.
        user.play("click (MoreVert)#2", "click (Delete)", "click OK")
        val rep = (activity as app.main.MainActivity2).requireViewModel().bookmarksRepository
        val folder = rep.bookmarksDao.query("Work")!!
        assertEquals(listOf("Other"), rep.bookmarksDao.loadBookmarksForFolders(folder.id).map { it.title })
        // Back on the folder list, the folder is renamed, then deleted with what it holds.
        user.play("back")
        user.play("focus Work", "click Work#3", "click (Edit)", "click New folder name", "s", "click Bookmark save")
        assertFalse(user.play("focus Works", "click Works#3", "click (Delete)", "click OK").contains("Works"))
        assertEquals(null, rep.bookmarksDao.query("Works"))
        // The folder's row has left the list; a bookmark row still deletes (the screen's scope,
        // which that row compared, lives on).
        user.play("click New bookmark", "click Bookmark title", "Aaa", "click https://", "aaa.example", "click New bookmark")
        assertFalse(user.play("click (MoreVert)", "click (Delete)", "click OK").contains("Aaa"))
    }

    @Test
    fun aFolderNameOfSpacesIsRefused() {
        val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        user.play("click Bookmarks", "click (Icon)", "click Folder name", "Work", "click Save")
        user.play("focus Work", "click Work#3", "click (Edit)", "click New folder name", "del", "del", "del", "del", "  ")
        // Save stays disabled, so the folder is not stored with an empty name.
        assertFalse(user.line("click Bookmark save"))
    }
}
