package app.feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.rss.FeedItem
import app.sync.BookmarksRep
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed

/**
 * The feed reader's items screen (moved out of BrowserScreens; the News tab's feed route shows it,
 * see app.feed.nav.feedGraph).
 */
object FeedReaderScreens {

    @Composable
    fun BookmarksScreen(
        bookmarksRepository: BookmarksRep,
        enabled: Boolean,
        feed: NewsFeed,
        onClick: (FeedItem) -> Unit,
        goBack: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Created once per screen. load runs only for the feed passed at first composition.
        val screenState = remember { FeedScreenState(context, scope) }
        LaunchedEffect(Unit) { screenState.load(feed) }

        // FeedStateContent switches between loading and the result itself (on isLoading).
        FeedStateContent(screenState, bookmarksRepository, enabled, feed, { onClick(it as FeedItem) }, goBack)
    }
}
