/*
 * Draws the composable content for one of three navigation routes chosen by routeIndex: 0
 * delegates to NewFolderRoute, 1 builds the search screen and any other value builds the browser
 * screen. Each callback handed to a screen is kept in the composer's remembered slots and rebuilt
 * only when an input it is keyed on reports a change, so recompositions reuse the same instance.
 * Remembered slots are matched by position, so the order of the rememberedValue and changed calls
 * within a branch must stay the same on every pass.
 */
package app.bookmarks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.actions.ScreenSwitchCoroutine
import app.browser.BrowserInitialConfig
import app.browser.AppNavigationActions
import app.browser.BrowserScreen
import app.main.WebViewEffect
import app.main.ZeusAppViewModel
import app.tabs.TabNavAction
import app.ui.search.SearchComponents
import app.ui4.AppUiHelpers

/**
 * Content of the new-folder, search and browser routes, selected by [routeIndex].
 * Callbacks are remembered in the composer and recreated when their inputs change.
 */
class RouteContent(
    val viewModel: ZeusAppViewModel,
    val navController: o8.b0_2,
    val routeIndex: Int,
) : (
    AnimatedContentScope,
    NavBackStackEntry,
    Composer,
    Int,
) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (routeIndex) {
            0 -> NewFolderRoute(viewModel, navController).invoke(scope, entry, composer, changed)

            1 -> {
                AppUiHelpers.onRun("search_screen", composer, 6)
                // The current tab id is remembered once, without keys.
                var tabId = composer.rememberedValue()
                // Composer.Empty marks a slot never written; because no key is checked, the id
                // stays the one current at first composition even if the current tab changes
                // later, and it is null when no tab was open.
                if (tabId === Composer.Empty) {
                    val tab = viewModel.tabsManager.currentTab.value
                    tabId = if (tab != null) tab.tabId else null
                    composer.updateRememberedValue(tabId)
                }
                val integer = tabId as Int?
                val searchChanged = composer.changed(viewModel) or composer.changed(navController)
                var onSearch = composer.rememberedValue()
                if (searchChanged || onSearch === Composer.Empty) {
                    onSearch = WebViewEffect(viewModel, navController, 0)
                    composer.updateRememberedValue(onSearch)
                }
                val dismissChanged = composer.changed(viewModel) or composer.changed(navController)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === Composer.Empty) {
                    // The dismiss action captures the tab id remembered above, which can be null.
                    onDismiss = TabNavAction(integer, viewModel, navController, 4)
                    composer.updateRememberedValue(onDismiss)
                }

                SearchComponents.searchContent(
                    0,
                    composer,
                    onDismiss as Function0<*>,
                    onSearch as Function1<*, *>,
                    viewModel,
                )
            }

            else -> {
                // Decodes the back-stack entry's arguments into a BrowserInitialConfig, so this
                // branch expects a route registered with that type.
                val config = entry.toRoute<BrowserInitialConfig>()
                val viewModelChanged = composer.changed(viewModel)
                var launchEffect = composer.rememberedValue()
                if (viewModelChanged || launchEffect === Composer.Empty) {
                    // The effect object is rebuilt only when the view model changes.
                    launchEffect = ScreenSwitchCoroutine(viewModel, null, 1)
                    composer.updateRememberedValue(launchEffect)
                }
                i1.b_2.g(composer as i1.r_2, Unit, launchEffect as Function2<*, *, *>)
                AppUiHelpers.onRun("browser_screen", composer, 6)
                val tabsManager = viewModel.tabsManager
                // These three callbacks are keyed only on navController, so a changed view model
                // does not rebuild them.
                val openChanged = composer.changed(navController)
                var onOpen = composer.rememberedValue()
                if (openChanged || onOpen === Composer.Empty) {
                    onOpen = AppNavigationActions(navController, 1)
                    composer.updateRememberedValue(onOpen)
                }
                val backChanged = composer.changed(navController)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    // Action 15 pops, or opens MainScreenRoute when nothing could be popped; action 16
                    // opens the search route (the browser runs it when opened to search).
                    onBack = NavActions(navController, 15)
                    composer.updateRememberedValue(onBack)
                }
                val exitChanged = composer.changed(navController)
                var onExit = composer.rememberedValue()
                if (exitChanged || onExit === Composer.Empty) {
                    onExit = NavActions(navController, 16)
                    composer.updateRememberedValue(onExit)
                }
                BrowserScreen.BrowserScaffold(
                    viewModel,
                    tabsManager,
                    config,
                    onOpen as (Any?) -> Any?,
                    onBack as Function0<*>,
                    onExit as Function0<*>,
                    composer,
                    64,
                )
            }
        }
    }
}
