package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.actions.navigateToVideoPlayer
import app.main.SearchRoute
import app.main.ZeusAppViewModel
import app.ui.menu.MainScreen
import com.common.videofinder.VideoInfo

/**
 * Content of the main route (kind 7, the only one the nav graph registers): the main screen with
 * its tab menu. Pages open through [onOpen] (URL, flag, fullscreen) in a new tab or through the
 * view model's pending navigation in the current one; videos and music go to the player route.
 */
class MainScreenContent(
    val viewModel: ZeusAppViewModel,
    val onOpen: (Any?, Any?, Any?) -> Any?,
    val navController: o8.b0_2,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val openPlayer: (String) -> Unit = { url -> navController.navigateToVideoPlayer(VideoInfo(url), emptyList(), null) }
        MainScreen(
            viewModel,
            { url -> onOpen(url, false, null) },
            { url -> viewModel.openUrl(url, false) },
            openPlayer,
            { url, flag, fullscreen -> onOpen(url, flag, fullscreen) },
            openPlayer,
            { navController.navigate(SearchRoute) },
        )
    }
}
