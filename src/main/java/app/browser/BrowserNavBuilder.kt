package app.browser

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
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
