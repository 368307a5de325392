@file:JvmMultifileClass
@file:JvmName("VideosScreensKt")

package app.browse.ui

// The bookmarks home graph's host, moved out of VideosScreenRoutes.kt (where it stood beside the
// edit-videos screen), so that screen builds while this one waits on AppNavGraph.

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.bookmarks.AppNavGraph
import app.main.ZeusAppViewModel

@Composable
fun HomeScreen(
    viewModel: ZeusAppViewModel,
    onOpen: (Any?) -> Unit,
    openSettings: (Any?) -> Unit,
    wideLayout: Boolean
) {
    val navController = rememberNavController()
    // wideLayout is passed in as a key, so a change to it alone rebuilds the
    // graph.
    val builder = remember(onOpen, viewModel, openSettings, navController, wideLayout) {
        AppNavGraph(viewModel, kp.k_2 { onOpen(it) }, kp.k_2 { openSettings(it) }, navController as o8.b0_2, wideLayout)
    }
    NavHost(navController, "home", Modifier.fillMaxSize()) { builder(this) }
}
