package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.rss.ParsedEntry
import app.sync.BookmarksRep
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kp.k_2

/**
 * A loaded feed (the feed reader's result, FeedStateContent shows it): the feed's title (the
 * channel's, else the one it was opened with), then its items in document order; a click on an
 * item hands it (app.rss.FeedItem) to [onOpenArticle]. Unless [compact], an item also shows its
 * publication date. Written from its caller; the header's save control ([navigation], the
 * bookmarks) and the retry ([onRetry]) are not written: nothing in the tree shows their form.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showFeedScreen(
    modifier: Modifier,
    navigation: BookmarksRep,
    state: ParsedEntry,
    compact: Boolean,
    newsFeed: NewsFeed,
    onOpenArticle: k_2,
    onRetry: () -> Unit,
) {
    LazyColumn(modifier) {
        item { Text(state.title ?: newsFeed.title, Modifier.padding(8.dp)) }
        items(state.items) { item ->
            Button(onClick = { onOpenArticle.invoke(item) }, modifier = Modifier.padding(4.dp)) {
                Text(item.title.orEmpty())
                if (!compact) item.pubDate?.let { Text(it) }
            }
        }
    }
}
