package app.browse.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.video.repository.VideosRepository

@Composable
fun FilteredVideosList(
    videosRepository: VideosRepository,
    filter: String?,
    onOpen: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    selectionMode: Boolean,
    selected: Set<Any?>?
) {
    val dao = videosRepository.videosDao
    VideoGrid(
        dao.getVideos(filter).collectAsState(emptyList()).value,
        onOpen, onLongClick, selectionMode = selectionMode, selected = selected
    )
}
