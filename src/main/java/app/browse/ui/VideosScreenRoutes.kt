@file:JvmMultifileClass
@file:JvmName("VideosScreensKt")

package app.browse.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.analytics.TrackScreenView
import app.core2.Flag
import app.main.ZeusAppViewModel
import app.bookmarks.AppNavGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.edit.EditVideosContent

@Composable
fun EditVideosScreen(viewModel: ZeusAppViewModel, onOpen: (Any?) -> Unit, goBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Only the 500 latest videos are collected, and the list stays empty until the flow first
    // emits.
    val videos = viewModel.videosRepository.getRecentVideos(500).collectAsState(emptyList())
    val focusManager = LocalFocusManager.current
    val flag = remember { Flag() }
    TrackScreenView("EditVideos")
    // The key is the State holder, not its value, so the content is not rebuilt on each emission
    // and reads the current list when it runs.
    val content = remember(goBack, videos, flag, onOpen, scope, viewModel, focusManager) {
        EditVideosContent(videos, goBack, flag, onOpen, scope, viewModel, focusManager)
    }
    LazyColumn(Modifier, content = content)
}

@Composable
fun HomeScreen(
    viewModel: ZeusAppViewModel,
    onOpen: (Any?) -> Unit,
    openSettings: (Any?) -> Unit,
    wideLayout: Boolean
) {
    val navController = rememberNavController()
    // wideLayout is passed in but is not a key, so a change to it alone keeps the previously built
    // graph.
    val builder = remember(onOpen, viewModel, openSettings, navController) {
        AppNavGraph(viewModel, kp.k_2 { onOpen(it) }, kp.k_2 { openSettings(it) }, navController as o8.b0_2, wideLayout)
    }
    NavHost(navController, "home", Modifier.fillMaxSize()) { builder(this) }
}
