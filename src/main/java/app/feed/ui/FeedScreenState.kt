package app.feed.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.Logger2
import app.rss.ParsedEntry
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import feed.FeedLoadTask
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**State holder for the feed screen*/
class FeedScreenState(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {
    /** The last 4 feeds read, by URL (FeedLoadTask reads and fills it). */
    val cache: LruCache<String, ParsedEntry> = LruCache(
        4
    )

    /**
     * Null means no feed data, which FeedStateContent renders as the error message once isLoading
     * is false.
     */
    val feedState: MutableState<ParsedEntry?> = mutableStateOf(value = null)
    /**
     * This drives the AnimatedContent target in FeedStateContent, so every change starts a
     * transition.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(value = false)


    /**
     * Loads [feed] into feedState (moved out of kind 25 of the merged
     * app.core2.SuspendTaskContinuation, which hands it on).
     */
    fun load(feed: NewsFeed) {
        val feedUrl: String = feed.feedUrl
        // Loading is set before the IO work is launched, so the state shows loading as soon as
        // this returns.
        isLoading.value = true
        coroutineScope.launch(Dispatchers.IO) { loadFeed(feedUrl) }
    }

    /**
     * The load itself (moved out of kind 15 of the merged app.coroutines2.CoroutineTask, which
     * hands it on).
     */
    suspend fun loadFeed(feedUrl: String) {
        try {
            try {
                // The loading flag is cleared in finally, after success, after a logged error and
                // on cancellation alike.
                feedState.value = withContext(
                    Dispatchers.Main,
                    FeedLoadTask(this, feedUrl, null, 3) as suspend CoroutineScope.() -> ParsedEntry?
                )
            } catch (e: Exception) {
                Logger2.e("RssReader", "Error loading rss feed", e)
                // The failed load leaves no feed, which the screen shows as its error message
                // (was kind 26 of the merged tasks.UiTask, a class the tree does not hold).
                withContext(Dispatchers.Main) { feedState.value = null }
            }
        } finally {
            isLoading.value = false
        }
    }
}
