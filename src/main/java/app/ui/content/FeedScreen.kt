package app.ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.db.entity.BookmarksFolder
import com.mivodex.zeus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.rss.ParsedEntry
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kp.k_2

/**
 * A loaded feed (the feed reader's result, FeedStateContent shows it): a header with the feed's title
 * (the channel's, else the one it was opened with) and its save button, then its items in document
 * order, each with its publication date; a click on an item hands it (app.rss.FeedItem) to
 * [onOpenArticle]. The save button subscribes to the feed (a bookmark of the news feeds folder, in
 * [navigation], the bookmarks) and shows "Saved" while it is, where a click unsubscribes; [saved]
 * says the feed was opened from that folder, so the check is skipped. Written from its callers
 * (FeedSavedCheck is the check the first commit ran for it); the retry ([onRetry]) is not written:
 * nothing in the tree shows its form.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showFeedScreen(
    modifier: Modifier,
    navigation: BookmarksRep,
    state: ParsedEntry,
    saved: Boolean,
    newsFeed: NewsFeed,
    onOpenArticle: k_2,
    onRetry: () -> Unit,
) {
    val folder = remember { mutableStateOf<BookmarksFolder?>(null) }
    val isSaved = remember { mutableStateOf(saved) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(newsFeed) { withContext(Dispatchers.IO) { FeedSavedCheck(navigation, newsFeed, folder, isSaved, saved).run() } }
    val title = state.title ?: newsFeed.title
    LazyColumn(modifier) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.padding(8.dp))
                Button(onClick = {
                    scope.launch(Dispatchers.IO) {
                        val id = (folder.value ?: navigation.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)).id
                        if (isSaved.value) navigation.findBookmarks(id, newsFeed.feedUrl).forEach { navigation.remove(it) }
                        else navigation.insert(id, newsFeed.feedUrl, title)
                        withContext(Dispatchers.Main) { isSaved.value = !isSaved.value }
                    }
                }) {
                    Text(stringResource(if (isSaved.value) R.string.saved else R.string.add_news_feed))
                }
            }
        }
        items(state.items) { item ->
            Button(onClick = { onOpenArticle.invoke(item) }, modifier = Modifier.padding(4.dp)) {
                Text(item.title.orEmpty())
                item.pubDate?.let { Text(it) }
            }
        }
    }
}
