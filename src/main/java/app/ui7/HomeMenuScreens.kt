package app.ui7

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.browser.BookmarksMenuEntry
import app.browser.DownloadsMenuEntry
import app.browser.BrowserRoutes
import app.browser.HistoryMenuEntry
import app.browser.SettingsMenuEntry
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.browser.HomeMenuState
import app.main.ZeusAppViewModel
import app.ui.content2.PrivateModeAction
import vpndialog.VpnDialogs
import androidx.compose.foundation.lazy.LazyListScope
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed as RssFeed
import web.tabs.FeedDiscoveryTab
import app.webview2.WebTab
import com.mivodex.zeus.R
import kotlinx.coroutines.launch
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.db.entity.Bookmark
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

// The browser's menu: the content HomeScreen puts in the menu dialog, and its More page (TabMenu,
// moved out of app/ui7/AppScreens.kt, with RssFeedsScreen and ShareScreen, so the browser screen
// reaches only what the menu shows).

/** The menu's pages that its More page opens; the names of the routes BrowserRoutes registers. */
object HomeMenuRoutes {
    const val RSS_FEEDS = "RssFeeds"
    const val SHARE = "Share"
}

/**
 * The menu dialog's content (written from its caller, HomeScreen): the routes BrowserRoutes
 * registers (app.ui.content.ScreenBuilder kind 2) in a NavHost over the menu's own back stack,
 * starting on the route the menu was opened on, shown until the menu starts closing. [close] takes
 * the menu away, back to the page.
 */
@Composable
fun HomeMenuContent(
    isClosing: MutableState<Boolean>,
    close: () -> Unit,
    homeMenu: HomeMenuState,
    navController: o8.b0_2,
    currentTab: WebTab,
    navigateBack: () -> Unit,
    repository: ZeusAppViewModel,
    openVideo: (Any?) -> Unit,
    viewModel: BrowserState,
    onSetIncognitoMode: (Boolean) -> Unit,
    openRssFeed: (Any?) -> Unit,
) {
    AnimatedVisibility(!isClosing.value) {
        val routes = BrowserRoutes(
            repository, navigateBack, currentTab, close, openVideo, navController, viewModel,
            { onSetIncognitoMode(it as Boolean) }, openRssFeed,
        )
        NavHost(navController, homeMenu.destination.value.name) { routes(this) }
    }
}

@Composable
fun TabMenu(
    navController: NavHostController,
    viewModel: BrowserState,
    repository: ZeusAppViewModel,
    onNewTabClick: () -> Unit,
    onSetIncognitoMode: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // With no current tab, the menu draws nothing.
    val currentTab = viewModel.currentTab.value ?: return
    val tabState = currentTab.state
    val url by tabState.url.collectAsState()
    val title = tabState.title.collectAsState()
    // The site lookup runs again only when the URL changes. A page counts as saved when the
    // bookmarks folder (FAVORITES) holds its address.
    val site = remember(url) { repository.bookmarksRepository.findSaved(url.toString()) }
    val context = LocalContext.current
    val isSaved = site != null
    // The save outlives the menu, which closes as it starts.
    val scope = repository.viewModelScope
    // The empty title leaves only the back button in the header.
    TitledSection(
        title = "",
        onClick = { onDismiss() },
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        tabMenuItems(
            viewModel,
            onDismiss,
            repository,
            onSetIncognitoMode,
            isSaved,
            title,
            context,
            navController,
            currentTab,
            scope,
        )
    }
}


@Composable
fun RssFeedsScreen(
    goBack: () -> Unit, tab: WebTab, onItemClick: (video: String) -> Unit
) {
    val feeds = remember { mutableStateOf<List<RssFeed>>(emptyList()) }
    val scope = rememberCoroutineScope()
    // Feeds are fetched again whenever the tab changes. Until findRssFeeds() returns, the list is
    // empty.
    LaunchedEffect(tab) {
        scope.launch { feeds.value = tab.findRssFeeds() }
    }
    TitledSection(
        title = "RSS Feeds", onClick = goBack
    ) {
        rssFeedItems(feeds, onItemClick)
    }
}


@Composable
fun ShareScreen(
    goBack: () -> Unit, tab: WebTab
) {
    val title = tab.state.title.collectAsState()
    TitledSection(
        title = stringResource(R.string.share), onClick = goBack
    ) {
        shareItems(title)
    }
}

/**
 * The feeds the tab's feed finder (FeedDiscoveryTab, a listener of the tab) has found on its pages
 * (written from its caller, RssFeedsScreen); none when the tab has no finder.
 */
@Suppress("UNCHECKED_CAST")
fun WebTab.findRssFeeds(): List<RssFeed> =
    ((findListener(FeedDiscoveryTab::class) as FeedDiscoveryTab?)?.feeds?.value as List<RssFeed>?) ?: emptyList()

/** One row per found feed, by its title (its address when untitled); a click opens the feed. */
fun LazyListScope.rssFeedItems(feeds: MutableState<List<RssFeed>>, onItemClick: (String) -> Unit) {
    val list = feeds.value
    items(list.size) { index ->
        val feed = list[index]
        OptionItem(title = feed.title.ifEmpty { feed.feedUrl }, icon = null, onClick = { onItemClick(feed.feedUrl) })
    }
}

/** The bookmark of the bookmarks folder (FAVORITES) with this address, if any (TabMenu's lookup). */
fun BookmarksRep.findSaved(url: String): Bookmark? =
    findBookmarks(bookmarksDao.loadFolder(BookmarkFolderRequest.FAVORITES).id, url).firstOrNull()

/**
 * The menu page's rows (written from its caller, TabMenu, and the menu's pages): a new tab through
 * the browser's new-tab action, incognito on or off (entering it offers the VPN dialog where the
 * tunnel can be used), the page saved to (or removed from) the
 * bookmarks folder, the page translated (TranslateMenuItem), then the menu's RSS feeds, share,
 * downloads, bookmarks, history and settings pages (the last three the menu's own entries).
 */
fun LazyListScope.tabMenuItems(
    viewModel: BrowserState,
    onDismiss: () -> Unit,
    repository: ZeusAppViewModel,
    onSetIncognitoMode: (Boolean) -> Unit,
    isSaved: Boolean,
    title: State<String?>,
    context: Context,
    navController: NavHostController,
    currentTab: WebTab,
    scope: CoroutineScope,
) {
    item {
        OptionItem(title = context.getString(R.string.new_tab), icon = null, onClick = {
            BrowserMenuActions(viewModel, 0).invoke()
            onDismiss()
        })
    }
    item {
        val incognito by viewModel.tabsManager.incognitoEnabled.collectAsState()
        // Entering incognito offers the VPN dialog where the tunnel can be used (PrivateModeAction).
        val showVpnDialog = remember { mutableStateOf(false) }
        OptionItem(enabled = incognito, title = context.getString(R.string.incognito), icon = null, onClick = PrivateModeAction(
            repository, context, showVpnDialog, { onSetIncognitoMode(true) }, viewModel.incognito, { onSetIncognitoMode(false) },
        ))
        if (showVpnDialog.value) {
            VpnDialogs.VpnDialog(repository, { showVpnDialog.value = false }, { onSetIncognitoMode(true) })
        }
    }
    item {
        val saveTitle = context.getString(if (isSaved) R.string.bookmark_saved else R.string.bookmark_save)
        OptionItem(enabled = isSaved, title = saveTitle, icon = null, onClick = {
            val url = currentTab.getUrlString()
            val bookmarks = repository.bookmarksRepository
            scope.launch(Dispatchers.IO) {
                val saved = bookmarks.findSaved(url)
                if (saved != null) {
                    bookmarks.remove(saved)
                } else {
                    val folder = bookmarks.getOrStartLoader(BookmarkFolderRequest.FAVORITES)
                    bookmarks.insert(folder.id, url, title.value ?: url)
                }
            }
            onDismiss()
        })
    }
    ef.c0_2.h(this, TranslateMenuItem(currentTab, context))
    item {
        OptionItem(title = context.getString(R.string.rss_feeds), icon = null, onClick = {
            navController.navigate(HomeMenuRoutes.RSS_FEEDS)
        })
    }
    item {
        OptionItem(title = context.getString(R.string.share), icon = null, onClick = {
            navController.navigate(HomeMenuRoutes.SHARE)
        })
    }
    ef.c0_2.h(this, DownloadsMenuEntry(navController))
    ef.c0_2.h(this, BookmarksMenuEntry(navController))
    ef.c0_2.h(this, HistoryMenuEntry(navController))
    ef.c0_2.h(this, SettingsMenuEntry(navController))
}

/**
 * The share page's row (written from its caller, ShareScreen, which gives only the page's title):
 * the title, sent as plain text through the system's share chooser.
 */
fun LazyListScope.shareItems(title: State<String?>) {
    item {
        val context = LocalContext.current
        val text = title.value.orEmpty()
        OptionItem(title = text, icon = null, onClick = {
            val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
            try {
                context.startActivity(Intent.createChooser(intent, null))
            } catch (e: ActivityNotFoundException) {
            }
        })
    }
}
