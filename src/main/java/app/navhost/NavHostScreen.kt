package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.bookmarks.NavGraphContent
import app.db.entity.BookmarksFolder
import app.main.ZeusAppViewModel
import app.webview2.WebTab

/**
 * The browser menu's bookmarks (NavRouteContent kind 0, written from that caller): their own nav
 * graph over [webView] (NavGraphContent kind 1: the bookmarks home, a folder's items, the folder to
 * save the page in, a new folder), on a back stack of its own that starts at home. [onBack] goes
 * back in the menu, [onNavigate] closes it once a bookmark is opened or the page saved.
 */
@Composable
fun NavHostScreen(webView: WebTab, onBack: () -> Unit, navigator: ZeusAppViewModel, onNavigate: () -> Unit) {
    val navController = rememberNavController() as o8.b0_2
    // The folder picked on the home page, which the folder's items page shows.
    val folder = remember { mutableStateOf<BookmarksFolder?>(null) }
    val graph = NavGraphContent(navigator, onBack, webView, navigator.bookmarksRepository, onNavigate, navController, folder, LocalContext.current)
    NavHost(navController, "home") { graph(this) }
}
