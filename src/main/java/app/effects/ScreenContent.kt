package app.effects

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.feed.ui.BrowserScreens
import app.main.NewsScreen
import app.main.ZeusAppViewModel

/**
 * The news route's content in the app's nav host (MainNavGraph registers it, kind 1, for
 * NewsScreen, the route AppNavigationActions opens for a feed): reports the opening once per route
 * and shows the feed reader on the route's feed URL.
 */
class ScreenContent(
    private val kind: Int,
    private val first: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val viewModel = first as ZeusAppViewModel
        val route = (entry as NavBackStackEntry).toRoute<NewsScreen>()
        LaunchedEffect(route) { NewsScreenOpened(viewModel, route).run() }
        // Shown as its own screen, so the reader takes focus (the Home tab's News passes false).
        BrowserScreens.RssFeedScreen(viewModel, route.feedUrl, true)
    }
}
