package app.browser

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.composable
import app.video.VideoSource
import pages.FeedsRoute
import pages.PageRoute
import app.actions2.TabManager
import app.dialogs.BrowserActions
import app.main.ZeusAppViewModel
import app.bookmarks.NavActions
import app.browser.BrowserScreen

/**
 * Builds the nav graph. The "browser" route renders BrowserNavHost with the constructor arguments
 * unchanged, then BrowserScreen registers its own routes on the same builder.
 */
class BrowserNavBuilder(
    private val browser: ZeusAppViewModel,
    private val config: BrowserInitialConfig,
    private val uiState: MutableState<*>,
    private val tabsManager: TabManager,
    private val navController: NavHostController,
    private val onNavigate: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val overlayState: MutableState<*>,
    private val dialogState: MutableState<*>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(e: NavGraphBuilder) {
        val NavHost = e
        NavHost.composable(route = "browser") {
            BrowserNavHost(
                browser,
                config,
                uiState,
                tabsManager,
                navController,
                onNavigate,
                onBack,
                onClose,
                overlayState,
                dialogState,
            )
        }

        // These routes share navController, overlayState and dialogState with the "browser" route,
        // so dialogs and overlays opened from either side use the same state.
        val navHost2 = NavHost
        // The player route's pre-roll ad handler is the view model's screenArgs (the first commit
        // read it here as navStyle).
        val s = browser.screenArgs
        BrowserScreen.registerRoutes(
            navHost2,
            browser,
            BrowserActions(navController, overlayState, dialogState, 7),
            NavActions(navController, 0),
            NavActions(navController, 2),
            s,
        )
        // The browser's found-videos route (VideosFound of BrowserRoutes, which stays out with the
        // contents of its other routes): a picked video plays as the browser plays a found one,
        // through the browser route's state (into the video history, then the player).
        NavHost.composable(route = "VideosFound") {
            val back = { navController.popBackStack(); Unit }
            // The browser route's view model, from the store the browser screen took it from.
            val owner = u5.a_2.a(currentComposer)
            val play = { source: Any? ->
                ViewModelProvider(owner!!)[BrowserViewModel::class.java].state.openVideo((source as VideoSource).videoInfo)
            }
            PageRoute(browser, tabsManager, back, play, back)(this, it, currentComposer, 0)
        }
        // The browser's feeds route (RssFeeds of BrowserRoutes): a picked feed opens in the news
        // reader, as the browser opens its feeds (onNavigate, the news route).
        NavHost.composable(route = "RssFeeds") {
            val back = { navController.popBackStack(); Unit }
            FeedsRoute(back, tabsManager, onNavigate, back, 1)(this, it, currentComposer, 0)
        }
    }
}

/**
 * The "browser" route's content (written from its call above): the browser screen over this
 * graph's state. The saved state holds the start URL, the mode state (seeded from the config's
 * openPlayer) says whether found videos play at once, and a found video opens the graph's player
 * route (BrowserActions kind 7).
 */
@androidx.compose.runtime.Composable
private fun BrowserNavHost(
    viewModel: ZeusAppViewModel,
    config: BrowserInitialConfig,
    savedState: MutableState<*>,
    tabsManager: TabManager,
    navController: NavHostController,
    openRssFeed: (Any?) -> Unit,
    goBack: () -> Unit,
    onCursor: () -> Unit,
    pendingState: MutableState<*>,
    modeState: MutableState<*>,
) {
    BrowserScreen.BrowserContent(
        viewModel, config, { savedState.value }, { config.openSearchScreen }, tabsManager, viewModel.cursorController,
        BrowserActions(navController, pendingState, modeState, 7), { openRssFeed(it) }, { modeState.value }, { goBack() },
        { onCursor() }, androidx.compose.runtime.currentComposer as i1.r_2, 0,
    )
}
