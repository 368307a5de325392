/*
 * Builds the app's top-level TV screen: a tab menu beside a content area that shows one
 * Destination's screen at a time. MainScreen keeps the current Destination in remembered state and
 * passes it to both the menu and TabContent. Menu items report focus or clicks through callbacks
 * that write that state, and TabContent picks its screen from it. TabContent also switches tabs on
 * requests collected from the view model, and both sides turn Back into a return to HomeTab while
 * they hold focus. Focus requesters join the landscape menu and the content so left and right move
 * between them.
 */
@file:JvmName("MainScreenKt")

package app.ui.menu

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.tv.material3.Icon
import androidx.tv.material3.ListItem
import androidx.tv.material3.ListItemDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.main.ZeusAppViewModel
import app.download4.VideoDownloadManager
import app.home.HomeContent
import app.bookmarks.FoldersList
import app.db.entity.Bookmark
import app.ui7.DownloadsScreen
import app.ui7.HistoryScreen
import app.feed.ui.BrowserScreens
import app.settings.SettingsSection
import app.ui7.SettingsScreen
import app.browse.ui.VideosScreen
import app.browse.ui.EditVideosScreen
import app.db.entity.Video
import app.video.VideoInfos
import com.common.videofinder.VideoInfo
import zeus.tvgame.serialization.TvGameSection
import app.analytics.TrackScreenView
import androidx.compose.foundation.layout.systemBarsPadding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Pulsing indicator that scales back and forth between [initialScale] and [targetScale]. */
@Composable
fun ProgressPulse(
    modifier: Modifier = Modifier,
    durationMillis: Int,
    initialScale: Float,
    targetScale: Float,
) {
    // The infinite transition keeps running for as long as this composable stays in composition.
    val transition = rememberInfiniteTransition()
    // Scale runs linearly from initialScale to targetScale over durationMillis, then reverses.
    // With LoadingOverlay's 0.8 to 1.0 over 1200 ms, it grows for 1200 ms and shrinks for 1200 ms,
    // so one full pulse takes 2400 ms.
    val scale by transition.animateFloat(
        initialValue = initialScale,
        targetValue = targetScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    // graphicsLayer scales only the drawing, so the Box keeps its measured size while the icon
    // grows and shrinks inside it.
    Box(modifier = modifier.graphicsLayer(scaleX = scale, scaleY = scale)) {
        Icon(imageVector = Icons.Filled.Download, contentDescription = null)
    }
}

/** Shows the pulse while at least one download is active. */
@Composable
fun LoadingOverlay() {
    // Double-checked creation: the outer check skips locking once an instance exists. The inner
    // check, under the class lock, keeps two callers that both passed the outer check from each
    // creating a manager here. This runs on every recomposition.
    if (VideoDownloadManager.instance == null) {
        synchronized(VideoDownloadManager::class.java) {
            if (VideoDownloadManager.instance == null) {
                VideoDownloadManager.instance = VideoDownloadManager(0)
            }
        }
    }
    // The non-null assertion relies on the block above having set the instance.
    val manager = VideoDownloadManager.instance!!
    // The cast lets collectAsState recompose this overlay whenever the active download count
    // changes.
    @Suppress("UNCHECKED_CAST")
    val activeDownloadCount by (manager.activeDownloads as StateFlow<Int>).collectAsState()
    // A count of zero shows nothing, so the pulse disappears as soon as the last download ends.
    if (activeDownloadCount > 0) {
        ProgressPulse(durationMillis = 1200, initialScale = 0.8f, targetScale = 1f)
    }
}

/** Vertical tab menu shown beside the content in landscape. */
@Composable
fun SideNavigationMenu(
    viewModel: ZeusAppViewModel,
    modifier: Modifier,
    currentTab: Destination,
    onChangeTab: (Destination) -> Unit,
) {
    // True while any descendant of the column holds focus. It is set by onFocusChanged below and
    // gates the Back handler.
    val hasFocus = remember { mutableStateOf(false) }
    // Shared with the Home card so that Back can move focus onto it.
    val homeFocusRequester = remember { FocusRequester() }
    // Back is taken only while the menu holds focus and another tab is shown. Otherwise it falls
    // through to other handlers. It switches to Home and then puts focus on the Home card.
    BackHandler(enabled = hasFocus.value && currentTab != HomeTab) {
        onChangeTab(HomeTab)
        homeFocusRequester.requestFocus()
    }
    // With the empty initial value, the Home card shows 0 until the tabs flow first emits.
    val tabs = viewModel.tabsManager.tabsFlow.collectAsState(emptyList())
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .focusGroup()
            .onFocusChanged { hasFocus.value = it.hasFocus },
    ) {
        // Home, then one MenuItemContent card a destination (kind 4 bookmarks, 5 history, 0 videos,
        // 1 news, 2 downloads, 3 settings, 6 games), in the portrait bar's order.
        item {
            // The trailing number is the size of the list the tabs flow last emitted.
            TitledCard(
                title = stringResource(R.string.label_home),
                icon = Icons.Filled.Home,
                selected = currentTab == HomeTab,
                enabled = true,
                trailingContent = { Text(text = tabs.value.size.toString()) },
                onFocused = { onChangeTab(HomeTab) },
                focusRequester = homeFocusRequester,
            )
        }
        for (kind in intArrayOf(4, 5, 0, 1, 2, 3, 6)) {
            // Each pass adds one lazy item, built by MenuItemContent from the same tab, focus
            // state and callback as the Home card.
            item(content = MenuItemContent(currentTab, hasFocus, onChangeTab, kind))
        }
    }
}

/**
 * Owns the current Destination and chooses the layout by orientation. It uses remember rather than
 * rememberSaveable, so the tab survives recomposition but is not saved as instance state.
 */
@Composable
fun MainScreen(
    viewModel: ZeusAppViewModel,
    openNewTab: (String?) -> Unit,
    openTab: (Int) -> Unit,
    openVideoPlayer: (String) -> Unit,
    openUrlInNewTab: (String, Boolean, Boolean?) -> Unit,
    openMusicPlayer: (String) -> Unit,
    openSearch: () -> Unit,
) {
    // Every fresh composition starts on HomeTab.
    val currentTab = remember { mutableStateOf<Destination>(HomeTab) }
    val scope = rememberCoroutineScope()
    val showContent = remember { mutableStateOf(true) }
    // Content-driven tab changes are written from a coroutine in the composition's scope, so that
    // coroutine is cancelled when MainScreen leaves composition.
    val changeTab: (Destination) -> Unit = { tab ->
        scope.launch {
            showContent.value = false
            currentTab.value = tab
            showContent.value = true
        }
    }
    // createRefs hands out two requesters from a single remember.
    val (menuFocusRequester, contentFocusRequester) = remember { FocusRequester.createRefs() }
    // An orientation change recomposes this and swaps between the top bar and the side menu.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    Column {
        // In portrait the bar sits above the content, and focusing one of its items writes
        // currentTab directly.
        if (isPortrait) {
            NavigationMenu(
                modifier = Modifier.height(60.dp),
                currentTab = currentTab.value,
                onChangeRoute = { currentTab.value = it },
            )
        }
        // systemBarsPadding keeps the row clear of the system bars.
        Row(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // In landscape, weights 0.2 and 0.8 split the row's width 1:4 between menu and
            // content.
            if (!isPortrait) {
                SideNavigationMenu(
                    viewModel = viewModel,
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 4.dp)
                        .weight(0.2f)
                        .focusRequester(menuFocusRequester)
                        .focusProperties { right = contentFocusRequester },
                    currentTab = currentTab.value,
                    onChangeTab = { tab ->
                        showContent.value = true
                        currentTab.value = tab
                    },
                )
            }
            // Focus moving left from the content goes to menuFocusRequester, and focus moving
            // right from the side menu goes to contentFocusRequester.
            TabContent(
                viewModel = viewModel,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(0.8f)
                    .focusRequester(contentFocusRequester)
                    .focusProperties { left = menuFocusRequester },
                openNewTab = openNewTab,
                openTab = openTab,
                openVideoPlayer = openVideoPlayer,
                openUrlInNewTab = openUrlInNewTab,
                openMusicPlayer = { openMusicPlayer(it) },
                openSearch = openSearch,
                currentTab = currentTab.value,
                onChangeTab = { changeTab(it) },
            )
        }
    }
}

/** Horizontal tab bar shown above the content in portrait. */
@Composable
fun NavigationMenu(
    modifier: Modifier,
    currentTab: Destination,
    onChangeRoute: (Destination) -> Unit,
) {
    // The list is rebuilt on each composition. Only the current tab's highlight depends on input.
    val menuItems = listOf(
        TabItem(HomeTab, Icons.Filled.Home, R.string.label_home),
        TabItem(BookmarksDestination, Icons.Filled.Bookmark, R.string.bookmarks),
        TabItem(HistoryDestination, Icons.Filled.History, R.string.history),
        TabItem(VideosTab.INSTANCE, Icons.Filled.VideoLibrary, R.string.videos),
        TabItem(NewsDestination, Icons.Filled.Newspaper, R.string.news),
        TabItem(DownloadsDestination, Icons.Filled.Download, R.string.downloads),
        TabItem(SettingsDestination(), Icons.Filled.Settings, R.string.settings),
    )

    // Vertical content padding of 16 dp on a 60 dp bar leaves 28 dp for each 40 dp card.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Because TitledCard calls onFocused when it gains focus, moving along the bar switches
        // the content without a click.
        items(menuItems) { tab ->
            TitledCard(
                title = stringResource(tab.titleRes),
                icon = tab.icon,
                selected = currentTab == tab.route,
                enabled = true,
                onFocused = { onChangeRoute(tab.route) },
            )
        }
    }
}

/**
 * A menu card that reports onFocused both when it gains focus while enabled and when it is
 * clicked. The default requester is remembered per call site, so each card gets its own unless the
 * caller passes one.
 */
@Composable
fun TitledCard(
    title: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    trailingContent: (@Composable () -> Unit)? = null,
    onFocused: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // This is written only by onFocusChanged below. It drives the highlight and tint rules.
    var isFocused by rememberSaveable { mutableStateOf(false) }
    val contentColor = MaterialTheme.colorScheme.onSurface
    // Selected items are highlighted only while they don't hold focus.
    val containerColor = if (selected && !isFocused) {
        MaterialTheme.colorScheme.secondaryContainer
    } else {
        Color.Transparent
    }

    // The title and icon take the primary color when the card is focused or selected. The
    // container is filled only when the card is selected and not focused.
    ListItem(
        selected = selected,
        onClick = {
            focusRequester.requestFocus()
            onFocused()
        },
        headlineContent = {
            Text(
                text = title,
                color = if (isFocused || selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
            )
        },
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .height(40.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                isFocused = state.isFocused
                // When enabled is false, canFocus below is false too. Clicking calls onFocused
                // after requesting focus, so even a card that already has focus reports the click.
                if (state.isFocused && enabled) onFocused()
            }
            .focusProperties { canFocus = enabled },
        leadingContent = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (isFocused || selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
            )
        },
        trailingContent = trailingContent,
        colors = ListItemDefaults.colors(containerColor = containerColor, contentColor = contentColor),
    )
}

/**
 * Shows the screen for currentTab and maps each screen's callbacks onto tab changes or the open
 * callbacks.
 */
@Composable
fun TabContent(
    viewModel: ZeusAppViewModel,
    modifier: Modifier,
    openNewTab: (String?) -> Unit,
    openTab: (Int) -> Unit,
    openVideoPlayer: (String) -> Unit,
    openUrlInNewTab: (String, Boolean, Boolean?) -> Unit,
    openMusicPlayer: (String) -> Unit,
    openSearch: () -> Unit,
    currentTab: Destination,
    onChangeTab: (Destination) -> Unit,
) {
    // Opens the inline player when canPlayInline allows it; otherwise the URL goes to a new tab
    // with the flag false. The open lambda takes (URL, flag, fullscreen), as the nav graph's
    // OpenBrowserAction and the restart lambda BottomBarContent (kp.o_2) have it.
    val openVideo: (String) -> Unit = { url ->
        if (viewModel.canPlayInline(url)) openVideoPlayer(url) else openUrlInNewTab(url, false, null)
    }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the effect starts one collector per entry into composition and cancels it on
    // dispose. It keeps the onChangeTab captured on that first composition.
    DisposableEffect(Unit) {
        val job = scope.launch {
            viewModel.tabRequests.collect { onChangeTab(it) }
        }
        onDispose { job.cancel() }
    }
    // Set from the Box's onFocusChanged, so it is true while any screen element inside holds
    // focus.
    val hasFocus = remember { mutableStateOf(false) }
    // Unlike the side menu's handler, this one returns to Home without moving focus.
    BackHandler(enabled = hasFocus.value && currentTab != HomeTab) {
        onChangeTab(HomeTab)
    }

    // canFocus false keeps the Box itself out of focus traversal, while its children stay
    // focusable.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { hasFocus.value = it.hasFocus }
            .focusProperties { canFocus = false },
    ) {
        // Each branch logs its own screen view, so switching tabs records the screen that was
        // entered. Each tab's screen has its own group (the stand-in's slots would carry one
        // screen's remembered state into the next: History's rows into Settings').
        key(currentTab) { when (currentTab) {
            // The settings callback passes a section name to SettingsSection.valueOf, which throws
            // IllegalArgumentException for a name that is not an enum constant.
            HomeTab -> {
                TrackScreenView("home_tab")
                HomeContent(
                    viewModel,
                    openNewTab,
                    openTab,
                    openVideoPlayer,
                    { onChangeTab(SettingsDestination(SettingsSection.valueOf(it))) },
                    { onChangeTab(BookmarksDestination) },
                    { onChangeTab(HistoryDestination) },
                    { onChangeTab(DownloadsDestination) },
                    openVideo,
                    { openMusicPlayer(it) },
                    openSearch,
                )
            }
            // The open callback casts its argument to Bookmark and opens that bookmark's URL in a
            // new tab with the flag false.
            BookmarksDestination -> {
                TrackScreenView("bookmarks_tab")
                // The tab is the bookmark folders' graph (folders, a folder's items, new folder);
                // a bookmark row hands its Bookmark to the open callback.
                FoldersList(viewModel, { bookmark -> openUrlInNewTab((bookmark as Bookmark).url, false, null) }, false, currentComposer as i1.r_2, 0)
            }
            DownloadsDestination -> {
                TrackScreenView("downloads_tab")
                // The player route takes the VideoInfo the screen makes of a file or a saved video.
                @Suppress("UNCHECKED_CAST")
                DownloadsScreen(viewModel, { onChangeTab(HomeTab) }, openVideoPlayer as (VideoInfo) -> Unit)
            }
            HistoryDestination -> {
                TrackScreenView("history_tab")
                // History rows open their URL in a new tab with the flag false, and its back
                // callback returns to Home.
                HistoryScreen({ onChangeTab(HomeTab) }, viewModel.historyRepository, { url -> openUrlInNewTab(url, false, null) })
            }
            NewsDestination -> {
                TrackScreenView("news_tab")
                BrowserScreens.RssFeedScreen(viewModel, null, false)
            }
            is SettingsDestination -> {
                TrackScreenView("settings_tab")
                // The settings screen starts focused on the section carried by the destination,
                // for example the one HomeContent passed through valueOf.
                SettingsScreen(currentTab.initialFocus, { onChangeTab(HomeTab) }, viewModel, { url -> openUrlInNewTab(url as String, false, null) })
            }
            VideosTab.INSTANCE -> {
                TrackScreenView("videos_tab")
                // The library hands its Video; the player takes the VideoInfo the library makes of it.
                @Suppress("UNCHECKED_CAST")
                val play = openVideoPlayer as (Any?) -> Unit
                // Any value that is not a Video fails the cast with ClassCastException before the
                // player is called.
                val open: (Any?) -> Unit = { play(VideoInfos.createVideoInfo(it as Video)) }
                // Edit shows the edit-videos screen in the tab; its back returns to the library.
                val editing = remember { mutableStateOf(false) }
                // The editing flag is remembered inside key(currentTab), so leaving the Videos tab
                // and coming back resets it to false. The inner key gives each of the two screens
                // its own remembered state.
                key(editing.value) {
                    if (editing.value) {
                        EditVideosScreen(viewModel, open) { editing.value = false }
                    } else {
                        VideosScreen(viewModel, open, { onChangeTab(SettingsDestination()) }, { editing.value = true }, false)
                    }
                }
            }
            // Games content is reached only through this branch, which logs games_tab first.
            GamesDestination -> {
                TrackScreenView("games_tab")
                TvGameSection.SectionContent(viewModel, currentComposer as i1.r_2, 0)
            }
        } }
    }
}
