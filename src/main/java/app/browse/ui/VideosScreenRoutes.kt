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
