package app.ui.content

import app.core.Logger2
import app.db.entity.BookmarksFolder
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether a feed is saved: publishes the news feeds folder (RSS_FEEDS) to [folderState] and, unless
 * [known], whether that folder holds the feed's URL to [savedState]. (Body of the merged
 * app.ui.content.FeedCoroutine, kind 0, moved into its own class; FeedCoroutine hands kind 0 on.)
 */
class FeedSavedCheck(
    private val repository: BookmarksRep,
    private val feed: NewsFeed,
    private val folderState: MutableState<BookmarksFolder?>,
    private val savedState: MutableState<Boolean>,
    private val known: Boolean,
) {
    suspend fun run() {
        val bookmarksFolder = repository.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)
        // The folder is published on the main thread before the flag check, so observers
        // get it even when the saved lookup is skipped.
        withContext(Dispatchers.Main) { folderState.value = bookmarksFolder }
        Logger2.d("RssReader", "Checking if feed is saved")
        // With the flag set, the saved state is never looked up and keeps its current value.
        if (known) return
        // Any bookmark for this feed URL inside the folder counts as saved.
        val isSaved = repository.findBookmarks(bookmarksFolder.id, feed.feedUrl).isNotEmpty()
        Logger2.d("RssReader", "Feed saved: $isSaved ${feed.feedUrl}")
        withContext(Dispatchers.Main) { savedState.value = isSaved }
    }
}
