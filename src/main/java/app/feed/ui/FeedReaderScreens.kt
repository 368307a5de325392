package app.feed.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.rss.FeedItem
import app.sync.BookmarksRep
import app.reader.ReadabilityHelper
import app.ui.controls.LongPressIconButton
import app.ui.controls.ToolbarIconButton
import app.webview2.WebTab
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kotlinx.coroutines.launch

/**
 * The feed reader's screens that nothing calls (moved out of BrowserScreens, which the News tab
 * shows): a feed's items screen and a tab's side toolbar.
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

        AnimatedContent(targetState = screenState.state.value, label = "") { target ->
            FeedScreenContent(target, screenState, bookmarksRepository, enabled, feed, onClick, goBack)
        }
    }

    @Composable
    fun TabToolbar(
        tab: WebTab,
        appTracking: AnalyticsTracker,
        readability: ReadabilityHelper,
        enabled: Boolean,
        close: () -> Unit,
    ) {
        val url by tab.state.documentUri.collectAsState()
        // Keyed on url so readability is re-evaluated for each document loaded in the tab.
        val tabState = remember(url) { derivedStateOf { tab.isReadable() } }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        Column(Modifier.padding(16.dp).fillMaxHeight().focusGroup()) {
            ToolbarIconButton(Modifier.padding(vertical = 4.dp), onClick = close, content = BrowserScreens.closeIcon)
            LongPressIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = { tab.goBack() },
                onLongClick = { _, _ -> tab.showBackHistory() },
                content = BrowserScreens.backIcon,
            )
            LongPressIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = { tab.goForward() },
                onLongClick = { _, _ -> tab.showForwardHistory() },
                selected = enabled,
                content = BrowserScreens.forwardIcon,
            )
            ToolbarIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = {
                    if (tabState.value) {
                        appTracking.trackReaderOpened()
                        scope.launch { readability.open(context, tab) }
                    }
                },
                content = { ReaderModeIcon(tabState.value) },
            )
        }
    }
}
