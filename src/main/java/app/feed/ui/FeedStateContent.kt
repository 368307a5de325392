/*
 * Draws the feed screen from a FeedScreenState: a centered progress spinner while isLoading is
 * true, then either the loaded entry through showFeedScreen or an error message naming the feed
 * URL when feedState is null. Both fields are Compose MutableState, so reading them here makes
 * this composable recompose when load and loadFeed change them, and AnimatedContent animates the
 * switch between the loading and finished views.
 */
package app.feed.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sync.BookmarksRep
import app.ui.content.showFeedScreen
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import androidx.compose.material3.MaterialTheme
import kp.k_2

@Composable
fun FeedStateContent(
    state: FeedScreenState,
    navigation: BookmarksRep,
    compact: Boolean,
    feed: NewsFeed,
    onOpenArticle: k_2,
    onRetry: () -> Unit,
) {
    // The target is only the loading flag, so the animation runs on the true/false switch; a
    // change of feedState while not loading just recomposes the content without a transition.
    AnimatedContent(
        targetState = state.isLoading.value,
    ) { loading ->
        if (loading) {
            // The empty clickable makes the full-size column take taps itself without acting on
            // them.
            Column(
                modifier = Modifier.fillMaxSize().clickable {},
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        } else {
            val reader = state.feedState.value
            // Null covers both a failed load, which loadFeed sets to null, and no load yet, since
            // feedState starts null; both cases show the error below.
            if (reader != null) {
                showFeedScreen(
                    modifier = Modifier.fillMaxWidth(),
                    navigation = navigation,
                    state = reader,
                    saved = compact,
                    newsFeed = feed,
                    onOpenArticle = onOpenArticle,
                    onRetry = onRetry,
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().clickable {},
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The text is two lines: the fixed message, then feed.feedUrl on its own line.
                    val errorText = "Error loading feed\n" + feed.feedUrl
                    Text(text = errorText, color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
