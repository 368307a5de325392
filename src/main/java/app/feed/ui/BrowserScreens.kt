/*
 * Builds a TV feed reader and the browser sheet it opens. RssFeedScreen shows FeedScreen, a
 * navigation host for the feed graph. Opening an item or pressing add stores an address in
 * uuStuff, which records a visit and opens MenuDialog. MenuDialog creates its own tab manager and
 * a tab for that address, then shows TabsSheet in a dialog. TabsSheet lays out the side toolbar,
 * AddressBar and TabContent, and sends every key event through the view model's cursor controller
 * first. The tabs made for a dialog are closed when it leaves composition.
 */
package app.feed.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ClickableSurfaceScale
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import app.browser.BrowserActionHandler
import app.browser.BrowserState
import app.browser.menu.BrowserMenu
import app.loading.progress.CursorController
import app.browser.ui2.LoadingProgressBar
import app.browser.ui2.TabIndicator
import app.browser.ui2.UrlTextField
import app.browser.ui3.UrlIndicator
import app.core.Logger2
import app.core2.UrlHostUtils
import app.core2.WebUtils
import app.sync.BookmarksRep
import app.feed.nav.feedGraph
import app.feed.nav.navigateToFeed
import app.main.ZeusAppViewModel
import app.ui7.HomeScreen
import app.actions2.TabManager
import app.support.RestartIconCache
import com.mivodex.zeus.App
import app.ui.controls.ToolbarIconButton
import androidx.compose.ui.focus.focusRestorer
import ui.BaseDialog
import app.ui.motion.rememberToolbarOffset
import app.ui.motion.toolbarOffset
import app.webpager.WebViewPagerHost
import androidx.compose.runtime.currentComposer
import app.webview2.WebTab
import app.webview2.WebViewPagerController
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: each composable keeps its state in remember blocks, and AddressBar
 * draws its buttons with the icon lambdas at the end.
 */
object BrowserScreens {

    /**
     * Starts the feed graph at the "home" route and jumps to the given feed only if one is passed;
     * feedGraph gets the same remembered openFeed lambda for its own navigation.
     */
    @Composable
    fun FeedScreen(
        modifier: Modifier,
        feed: NewsFeed?,
        bookmarksRepository: BookmarksRep,
        openItem: (String) -> Unit,
        addClicked: () -> Unit,
        enabled: Boolean,
    ) {
        // Remembered so the back stack survives recomposition; the start effect and feedGraph both
        // need this same controller.
        val navController = rememberNavController()
        val openFeed = remember {
            { controller: NavHostController, newsFeed: NewsFeed -> controller.navigateToFeed(newsFeed) }
        }
        // Opens the given feed once the navigation graph is in place
        LaunchedEffect(Unit) {
            // The key is Unit, so only the feed seen on first composition is opened; a null feed
            // leaves the graph on "home", and later changes to feed are ignored.
            if (feed != null) openFeed(navController, feed)
        }

        NavHost(navController, "home", modifier.fillMaxSize()) {
            feedGraph(bookmarksRepository, navController, addClicked, enabled, openFeed, openItem)
        }
    }

    /**
     * Shows one web tab full size inside a clickable surface that only marks focus with its
     * border; the cursor controller handles keys before any child does.
     */
    @Composable
    fun TabsSheet(
        modifier: Modifier,
        tab: WebTab,
        tabsManager: TabManager,
        zeus: ZeusAppViewModel,
        enabled: Boolean,
        close: () -> Unit,
    ) {
        // True while focus is anywhere inside the surface (hasFocus, not isFocused); it sets the
        // border colour and turns the back handler on.
        val focused = remember { mutableStateOf(false) }
        val offset = rememberToolbarOffset(enabled)
        val focusManager = LocalFocusManager.current
        val view = LocalView.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Back is taken only while the sheet holds focus: focus goes back to the WebView and
        // Compose focus is cleared; otherwise the press reaches the next handler.
        BackHandler(focused.value) {
            tab.webView?.requestFocus()
            focusManager.clearFocus()
            focused.value = false
        }

        // The sheet's page is driven by the app's cursor controller, remembered from the first
        // composition.
        val scrollActions = remember { zeus.cursorController }
        // Remembered with no keys, so it keeps the first context, scope and tab manager even if
        // later calls pass others.
        val browser = remember {
            BrowserState(context, scope, zeus, tabsManager, FeedUiConfig(context, zeus))
        }
        // With no current tab the composable returns here, before the effects, the surface and the
        // HomeScreen overlay, so nothing is drawn until the state has a tab.
        val currentTab = browser.currentTab.value ?: return

        // Read from the browser state's current tab, not from the tab parameter that the content
        // below shows.
        val pageId = currentTab.state.url.collectAsState()
        // A new page address restarts this effect, so the cursor is put back in the middle per
        // page, not per recomposition.
        LaunchedEffect(pageId.value) { scrollActions.centerCursor() }

        // The first action scrolls the page to its top; the second runs with a focus direction,
        // cancelling pending cursor jobs before moving focus and clearing focused at once.
        ScrollActionsHandler(
            scrollActions,
            { tab.scrollTo(0, 0) },
            { direction ->
                scrollActions.cancelJobs()
                focusManager.moveFocus(direction)
                focused.value = false
            },
        )

        // The 2.dp border is always applied and only its colour changes, so focus never moves the
        // layout.
        val borderColor = if (focused.value) MaterialTheme.colorScheme.m() else Color.Transparent

        // onClick is a no-op: the surface exists to be a focus target, with all colours
        // transparent and no scaling. focusRestorer returns focus to the last focused child on
        // re-entry, and a true result from onKeyEvent consumes the key.
        Surface(
            onClick = {},
            modifier = modifier
                .border(2.dp, borderColor, RectangleShape)
                .focusRestorer()
                .fillMaxSize()
                .toolbarOffset(offset.value)
                .onFocusChanged { focused.value = it.hasFocus }
                .onPreviewKeyEvent { scrollActions.onKeyEvent(it.nativeKeyEvent) },
            shape = ClickableSurfaceDefaults.shape(RectangleShape),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                focusedContainerColor = Color.Transparent,
                pressedContainerColor = Color.Transparent,
            ),
            scale = ClickableSurfaceScale.None,
        ) {
            Row(Modifier.fillMaxSize()) {
                // The tab's side toolbar: close, back, forward and reader mode.
                FeedTabToolbar.TabToolbar(tab, zeus.appTracking, zeus.readability, enabled, close)
                // weight(1f) gives the page all height left under the address bar.
                Column(Modifier.fillMaxSize()) {
                    AddressBar(zeus, browser, scrollActions, tab, enabled, focused.value)
                    TabContent(Modifier.weight(1f), tab, browser)
                }
            }
        }
        // The screen picked in the address bar's menu (onMenuItem) shows over the sheet, as over
        // the browser screen.
        HomeScreen(browser, zeus, BrowserActionHandler(2, browser) as (Boolean) -> Unit, BrowserActionHandler(3, browser) as (Any?) -> Unit, {})
    }

    @Composable
    fun RssFeedScreen(
        zeus: ZeusAppViewModel,
        rssFeedUrl: String?,
        enabled: Boolean,
    ) {
        // Called in the composable body, so it logs on every recomposition, not once.
        Logger2.d("RssReader", "rssFeedUrl: $rssFeedUrl")
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Built once from the context's country and language codes; with no remember key, a locale
        // change while this screen is shown is not picked up.
        val url = remember { "https://www.newsportal.example/news-feeds/?cc=${WebUtils.getCountryCode(context)}&lc=${WebUtils.getLanguageCode(context)}" }
        // Address for the menu dialog, or null when none is shown; set by opening an item or
        // pressing add, and cleared on dismiss.
        val uuStuff = remember { mutableStateOf<String?>(null) }
        // Rebuilt on each recomposition, but FeedScreen reads it only in its one-shot start
        // effect.
        val newsFeed = rssFeedUrl?.let { NewsFeed("Feed", it) }

        FeedScreen(
            Modifier.fillMaxSize(),
            newsFeed,
            zeus.bookmarksRepository,
            { uuStuff.value = it },
            { uuStuff.value = url },
            enabled,
        )

        // Each switch from null to an address adds this block, records one visit and shows the
        // dialog.
        uuStuff.value?.let {
            // Keyed on Unit inside the let block: it restarts only when the block re-enters
            // composition, so a change from one address straight to another records no new visit.
            LaunchedEffect(Unit) {
                // Launched in the screen's scope, not the effect's, so the recording keeps running
                // after the dialog closes and the effect is cancelled.
                scope.launch { zeus.recordVisit(it) }
            }
            // Case-sensitive match on the portal's host: an address without it, or with it in
            // other letter case, counts as external and gives the sheet enabled = true.
            val isExternalPage = !it.contains("newsportal.example", ignoreCase = false)

            MenuDialog(
                header = it,
                zeusViewModel = zeus,
                reactoInitialized = isExternalPage,
                onDismissRequest = { uuStuff.value = null }
            )
        }
    }

    /**
     * One toolbar row; each control goes through scrollFocusable so the cursor controller can
     * reach it. At most one of the menu and the share dialog is shown.
     */
    @Composable
    fun AddressBar(
        zeus: ZeusAppViewModel,
        browser: BrowserState,
        scroll: CursorController,
        tab: WebTab,
        enabled: Boolean,
        expanded: Boolean,
    ) {
        val state = tab.state
        val openMenu = remember { mutableStateOf(false) }
        val showShareModal = remember { mutableStateOf(false) }
        // These flows drive the buttons, so back and forward enable and disable as the tab
        // navigates.
        val uri by state.url.collectAsState()
        val canGoBack by state.canGoBack.collectAsState()
        val canGoForward by state.canGoForward.collectAsState()
        // Recomputed only when uri changes; a null uri is checked as Uri.EMPTY. It decides whether
        // the security info button shows.
        val host = remember(uri) { mutableStateOf(UrlHostUtils.isWebBrowsable(uri ?: Uri.EMPTY)) }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            ToolbarIconButton(
                modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
                onClick = { tab.goBack() },
                enabled = canGoBack,
                content = backIcon,
            )
            ToolbarIconButton(
                modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
                onClick = { tab.goForward() },
                enabled = canGoForward,
                content = forwardIcon,
            )
            ToolbarIconButton(
                modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
                onClick = { tab.reload() },
                content = reloadIcon,
            )

            // The value-change callback does nothing, so the field always shows the tab's URL, or
            // an empty string when there is none; one of its callbacks opens the menu.
            UrlTextField(
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .scrollFocusable(
                        scroll,
                        shape = MaterialTheme.shapes.e,
                        color = MaterialTheme.colorScheme.m(),
                    ),
                uri?.toString().orEmpty(),
                {},
                null,
                { openMenu.value = true },
                { _, _ -> bookmarkIcon() },
                null,
                UrlIndicator.HttpSecurity,
                false,
                null,
                currentComposer as i1.r_2,
                0,
                // defaults: the value-change callback and the focus requester
                0x48,
            )

            // The Box lets the tab indicator sit over the top-end corner of the tabs button, which
            // opens the share dialog.
            Box(Modifier.padding(end = 8.dp)) {
                ToolbarIconButton(
                    modifier = Modifier.scrollFocusable(scroll),
                    onClick = { showShareModal.value = true },
                    content = tabsIcon,
                )
                TabIndicator(Modifier.align(Alignment.TopEnd), tab, currentComposer as i1.r_2, 0)
            }

            ToolbarIconButton(
                modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
                // Opens the menu, as the browser toolbar's settings action does (SelectTabAction kind 0).
                onClick = { openMenu.value = true },
                content = settingsIcon,
            )
            ToolbarIconButton(
                modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
                // Opens the page in the app's browser (the view model's open-URL request).
                onClick = { zeus.openUrl(tab.getUrlString(), false) },
                content = addIcon,
            )

            // Animates the security info button in and out as the address changes between
            // browsable and non-browsable.
            AnimatedVisibility(host.value) {
                SecurityInfoButton(scroll, tab, context)
            }
        }

        // The menu wins: if both flags are set, only the menu shows, and the share dialog appears
        // once the menu closes. Picking an item closes the menu before its action starts.
        if (openMenu.value) {
            BrowserMenu(
                zeus.appTracking,
                {},
                zeus.downloadsLoader,
                zeus.homeItems,
                zeus.readability,
                null,
                500.dp,
                uri?.toString().orEmpty(),
                { openMenu.value = false },
                { item, value ->
                    openMenu.value = false
                    // Runs in this bar's scope, so the action is cancelled if the bar leaves
                    // composition.
                    scope.launch { browser.onMenuItem(context, zeus, item, value) }
                },
            )
        } else if (showShareModal.value) {
            BaseDialog(
                onDismissRequest = { showShareModal.value = false },
                width = 400.dp,
            ) {
                ShareSheet(browser, zeus) { showShareModal.value = false }
            }
        }
    }

    /**
     * Shows the given tab in a web view pager with a loading bar laid over its top edge.
     */
    @Composable
    fun TabContent(
        modifier: Modifier,
        tab: WebTab,
        browser: BrowserState,
    ) {
        // One pager controller per composition; the tab is shown once, and a different tab passed
        // later is not sent to the pager.
        val pagerController = remember { WebViewPagerController() }
        LaunchedEffect(Unit) { pagerController.show(tab) }

        Box(modifier) {
            WebViewPagerHost.WebViewPager(
                Modifier.fillMaxSize().focusProperties { canFocus = true },
                pagerController,
                browser.proxyHolder,
                currentComposer as i1.r_2,
                0,
            )
            // The colour is left to its default (bit 4 of the defaults).
            LoadingProgressBar(Modifier.fillMaxWidth(), tab, 0L, currentComposer as i1.r_2, 0, 4)
        }
    }

    /**
     * Opens a dialog whose tab manager is private to it, with one tab loading header.
     */
    @Composable
    fun MenuDialog(
        header: String,
        zeusViewModel: ZeusAppViewModel,
        reactoInitialized: Boolean,
        onDismissRequest: () -> Unit
    ) {
        val context = LocalContext.current
        // One tab manager per dialog, with the app's tab listener and the news portal's bridge
        // attached once at creation. The DisposableEffect below closes its tabs when the dialog
        // leaves composition.
        val menuController = remember {
            RestartIconCache.create(
                context.applicationContext as App,
                zeusViewModel.rawAppPrefs,
                zeusViewModel.billing,
                zeusViewModel.firebaseConfig,
            ).also {
                it.listeners.add(zeusViewModel.tabEventHandler)
                it.listeners.add(NewsBridgeTabs(context, zeusViewModel.bookmarksRepository, zeusViewModel.appTracking))
            }
        }
        // The tab is made once from the first header; a later header does not create another tab.
        val selectedHeader = remember { mutableStateOf(menuController.createTab(null, header)) }
        DisposableEffect(Unit) {
            onDispose { menuController.closeTabsByMode(false) }
        }

        // Width follows the screen: for example a 960dp screen gives a 910dp dialog.
        BaseDialog(
            onDismissRequest = onDismissRequest,
            width = (LocalConfiguration.current.screenWidthDp - 50).dp,
        ) {
            // enabled is the external-page flag from RssFeedScreen, and the toolbar's close action
            // dismisses this dialog.
            TabsSheet(Modifier, selectedHeader.value, menuController, zeusViewModel, reactoInitialized, onDismissRequest)
        }
    }

    /**
     * Icon slots for the toolbar buttons; none of them sets a content description.
     */
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
    val backIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = null) }
    val forwardIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowForward, contentDescription = null) }
    val reloadIcon: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = null) }
    val menuIcon: @Composable () -> Unit = { Icon(Icons.Default.Menu, contentDescription = null) }
    val homeIcon: @Composable () -> Unit = { Icon(Icons.Default.Home, contentDescription = null) }
    val shareIcon: @Composable () -> Unit = { Icon(Icons.Default.Share, contentDescription = null) }
    val bookmarkIcon: @Composable () -> Unit = { Icon(Icons.Default.Star, contentDescription = null) }
    val tabsIcon: @Composable () -> Unit = { Icon(Icons.Default.List, contentDescription = null) }
    val settingsIcon: @Composable () -> Unit = { Icon(Icons.Default.Settings, contentDescription = null) }
    val addIcon: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = null) }
    val deleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = null) }
    val iconPlaceholder: @Composable () -> Unit = { Icon(Icons.Default.Info, contentDescription = null) }

}
