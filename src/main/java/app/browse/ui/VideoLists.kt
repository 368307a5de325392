package app.browse.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyListScope
import androidx.tv.foundation.lazy.list.TvLazyRow
import app.analytics.TrackScreenView
import app.async.ViewModelIoLaunchTask
import app.bookmarks.AppNavGraph
import app.compose.lambdas.VideoTapAction
import app.core2.DpadKeys.onDpadEvent
import app.core2.Flag
import app.core2.WebUtils
import app.feedback.ActionMenu
import app.feedback.ButtonData
import app.main.ZeusAppViewModel
import app.media.MediaUtils
import app.ui.content.VideosSection
import app.ui.edit.EditVideosContent
import app.ui.content2.FlagAction
import app.ui2.LockDialog
import app.ui6.DeleteAllDialog
import app.db.entity.Video
import app.video.repository.VideosRepository
import com.mivodex.zeus.R
import kotlinx.coroutines.flow.Flow

@Composable
fun VideosList(
    title: String,
    icon: ImageVector?,
    getVideos: () -> Flow<List<Any?>>,
    onOpen: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    enabled: Boolean,
    selectionMode: Boolean,
    selected: Set<Any?>?
) {
    // collectAsState restarts collection whenever a different Flow instance is passed, so
    // getVideos should return the same Flow across recompositions.
    val videos = getVideos().collectAsState(emptyList())
    // The section stays hidden until the first non-empty emission, because collection starts from
    // an empty list.
    AnimatedVisibility(visible = videos.value.isEmpty().not()) {
        VideosSection(videos, onOpen, onLongClick, selectionMode, selected, icon, title)
    }
}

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
