package app.compose.lambdas

import app.bookmarks.NavActions
import app.bookmarks.RouteContent
import app.actions.ScreenAction
import app.browser.BrowserInitialConfig
import app.effects.ScreenContent
import app.main.ExtraScreenRoute
import app.main.MainScreenRoute
import app.main.SearchRoute
import app.main.ZeusAppViewModel
import app.navigation.NavGraphs
import app.routing.RouteHandler
import app.screens.MainScreenContent

/**
 * The root nav host's graph builder: registers the main screen, the settings and browser routes,
 * the browser graph and the extra screen. (Body of the merged app.compose.lambdas.ActionHandler,
 * kind 13, moved into its own class; ActionHandler hands that kind on to it.)
 */
@Suppress("UNCHECKED_CAST")
class MainNavGraph(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : kp.k_2 {

    override fun invoke(p1: Any?): Any? {
        val viewModel = first as ZeusAppViewModel
        // The open lambda takes the URL, a flag and the fullscreen option (ShowPlayerPanel's
        // OpenBrowserAction).
        val onOpen = second as (Any?, Any?, Any?) -> Any?
        val navController = third as o8.b0_2
        val routeHandler = fourth as RouteHandler
        val builder = p1 as o8.z_2
        // One destination is registered per route class, all sharing the same viewModel
        // and navController.
        val mainContent = MainScreenContent(viewModel, onOpen, navController, 7)
        com.google.android.gms.internal.play_billing.o1_2.m(
            builder,
            MainScreenRoute::class,
            q1.b_2(mainContent, true, 1290749388)
        )
        val settingsContent = RouteContent(viewModel, navController, 1)
        com.google.android.gms.internal.play_billing.o1_2.m(
            builder,
            SearchRoute::class,
            q1.b_2(settingsContent, true, -2021545213)
        )
        val browserContent = RouteContent(viewModel, navController, 2)
        com.google.android.gms.internal.play_billing.o1_2.m(
            builder,
            BrowserInitialConfig::class,
            q1.b_2(browserContent, true, -1849131132)
        )
        val graphState = viewModel.graphState
        NavGraphs.addBrowserGraph(
            builder,
            viewModel,
            ScreenAction(19, navController, routeHandler),
            ScreenAction(20, navController, onOpen),
            NavActions(navController, 17),
            graphState
        )
        val extraContent = ScreenContent(1, viewModel)
        com.google.android.gms.internal.play_billing.o1_2.m(
            builder,
            ExtraScreenRoute::class,
            q1.b_2(extraContent, true, -1676717051)
        )
        return Unit
    }
}
