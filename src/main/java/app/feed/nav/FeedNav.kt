package app.feed.nav

import android.net.Uri
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.db.entity.BookmarksFolder
import app.feed.ui.FeedReaderScreens
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The News tab's feed navigation, written from its caller (BrowserScreens.FeedScreen); the same
 * two routes stand lowered in the tree (ads.whale.ScreenLambda's last branch builds them, the
 * feed route's content is ScreenContentLambda2's last kind).
 * - "home": the saved feeds (the bookmarks of the RSS_FEEDS folder, where the news portal's bridge
 *   adds them) and an add button; a feed opens through [openFeed], add calls [addClicked]. With
 *   [enabled] (the reader shown as its own screen) the add button takes focus.
 * - "feed/{feed}?saved={saved}": one feed's items; the feed travels as percent-encoded JSON. An
 *   item opens by its link through [openItem] (an item without a link opens nothing).
 */
fun NavGraphBuilder.feedGraph(
    bookmarksRepository: BookmarksRep,
    navController: NavHostController,
    addClicked: () -> Unit,
    enabled: Boolean,
    openFeed: (NavHostController, NewsFeed) -> Unit,
    openItem: (String) -> Unit,
) {
    composable("home") {
        val folder = remember { mutableStateOf<BookmarksFolder?>(null) }
        LaunchedEffect(Unit) {
            folder.value = withContext(Dispatchers.IO) { bookmarksRepository.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS) }
        }
        val feeds = folder.value?.let { bookmarksRepository.observeFolder(it.id).collectAsState(emptyList()).value }.orEmpty()
        val focus = remember { FocusRequester() }
        LazyColumn {
            item {
                Button(onClick = addClicked, modifier = Modifier.focusRequester(focus)) { Text(stringResource(R.string.add)) }
            }
            items(feeds) { bookmark ->
                Button(onClick = { openFeed(navController, NewsFeed(bookmark.title, bookmark.url)) }) { Text(bookmark.title) }
            }
        }
        if (enabled) LaunchedEffect(Unit) { focus.requestFocus() }
    }
    composable("feed/{feed}?saved={saved}") { entry ->
        // Both arguments must be there: a missing one throws NullPointerException.
        val arguments = entry.arguments
        val feed = bn.l().b(NewsFeed::class.java, arguments?.getString("feed")!!) as NewsFeed
        val saved = arguments.getString("saved")!!.toBoolean()
        FeedReaderScreens.BookmarksScreen(bookmarksRepository, saved, feed, { item -> item.link?.let(openItem) }, { navController.popBackStack() })
    }
}

/** Opens [feed]'s items ("feed/{feed}?saved={saved}"), as a feed not yet saved. */
fun NavHostController.navigateToFeed(feed: NewsFeed) {
    navigate("feed/${Uri.encode(bn.l().g(feed))}?saved=false")
}
