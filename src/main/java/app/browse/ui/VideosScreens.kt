/*
 * Composables for a TV video library screen. VideosList collects a flow of videos and shows a
 * titled section only while the list is non-empty. VideosScreen keeps its state in remembered
 * holders: selection mode, the selected videos, the menu and delete-dialog flags, and the loaded
 * list. It passes these same holders to the tap, key, dialog and menu handlers, so every handler
 * reads and writes one shared state. It loads videos once on entry, then shows either the delete
 * dialog or the action menu below the column. DraggableContent is a horizontal row that moves only
 * through drags sent to a shared list state.
 */
@file:JvmMultifileClass
@file:JvmName("VideosScreensKt")

package app.browse.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyListScope
import androidx.tv.foundation.lazy.list.TvLazyRow
import app.analytics.TrackScreenView
import app.async.ViewModelIoLaunchTask
import app.compose.lambdas.VideoTapAction
import app.core2.DpadKeys.onDpadEvent
import app.core2.WebUtils
import app.feedback.ActionMenu
import app.feedback.ButtonData
import app.main.ZeusAppViewModel
import app.ui6.showVideosDialog
import app.ui.content.VideosSection
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.animation.AnimatedVisibility
import app.db.entity.Video
import com.mivodex.zeus.R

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
    // collectAsState starts from an empty list, so the section stays hidden until the flow emits a
    // non-empty list.
    val videos = getVideos().collectAsState(emptyList())
    // Visibility follows emptiness, so the section animates out again whenever the flow emits an
    // empty list.
    AnimatedVisibility(visible = videos.value.isEmpty().not()) {
        VideosSection(videos, onOpen, onLongClick, selectionMode, selected, icon, title)
    }
}

@Composable
fun VideosScreen(
    viewModel: ZeusAppViewModel,
    onOpen: (Any?) -> Unit,
    openSettings: (Any?) -> Unit,
    openEditVideos: () -> Unit,
    wideLayout: Boolean
) {
    val videosRepository = viewModel.videosRepository
    val scope = rememberCoroutineScope()
    // selectionMode and selected are passed to VideoTapAction and both SelectionHandler instances,
    // so taps, D-pad keys and item selection all share one selection state.
    val selectionMode = remember { mutableStateOf(false) } as i1.MutableState<Boolean>
    // Selected videos are keyed by Int, so adding a second video under the same key replaces the
    // first.
    val selected = remember { mutableStateMapOf<Int, Video>() }
    val showMenu = remember { mutableStateOf(false) } as i1.MutableState<Boolean>
    TrackScreenView("Videos")
    val openVideo = remember(onOpen, viewModel) { VideoTapAction(selectionMode, selected, viewModel, onOpen) }
    val videoCount = videosRepository.videosDao.videoCount().collectAsState(0)
    val showDeleteDialog = remember { mutableStateOf(false) } as i1.MutableState<Boolean>
    val loadedVideos = remember { mutableStateOf(emptyList<Any?>()) } as i1.MutableState<List<Any?>>
    val context = LocalContext.current
    // Because this is remembered without keys, the TV check runs once and is not repeated on
    // recomposition.
    val isSupported = remember { WebUtils.isTelevision(context) }
    val loadVideos = remember(scope, viewModel) { ViewModelIoLaunchTask(scope, viewModel, loadedVideos) }
    // With a Unit key the effect runs once when the screen enters composition and is not
    // relaunched on recomposition.
    LaunchedEffect(Unit) { loadVideos(this) }
    // The two handlers differ only in the final argument: the 0 instance receives item selections
    // from the content, and the 1 instance receives D-pad events.
    val onSelect = remember { SelectionHandler(selectionMode, selected, 0) }
    val onKey = remember { SelectionHandler(selectionMode, selected, 1) }
    val modifier = Modifier.onDpadEvent(onKey)
    // The content lambda is rebuilt only when one of these keys changes; the mutable holders
    // passed in stay the same objects, so changes to their values reach the content without a
    // rebuild.
    val content = remember(openSettings, wideLayout, viewModel, videoCount, openEditVideos, context, openVideo) {
        VideoLibraryContent(
            loadedVideos, wideLayout, selectionMode, selected, viewModel, isSupported, openSettings,
            videoCount, openEditVideos, showMenu, { openVideo(it) }, { onSelect(it) }
        )
    }
    TvLazyColumn(modifier, content = content)
    // The dialog flag is checked first, so if both flags are set only the delete dialog appears.
    if (showDeleteDialog.value) {
        val onResult = remember(viewModel) { StateChangeHandler(showDeleteDialog, viewModel, loadedVideos, 0) }
        showVideosDialog(videosRepository) { onResult(it) }
    } else if (showMenu.value) {
        val selectItemsText = stringResource(R.string.select_items)
        val checklistIcon = Icons.Filled.Checklist
        // Each menu action is a StateSetter given a different state holder and code: selection
        // mode, the delete-dialog flag, and the menu flag for dismissal.
        val onSelectItems = remember { StateSetter(selectionMode, 1) }
        val selectItems = ButtonData(selectItemsText, checklistIcon, onSelectItems)
        val deleteAllText = stringResource(R.string.delete_all)
        val deleteIcon = Icons.Filled.Delete
        val onDeleteAll = remember { StateSetter(showDeleteDialog, 2) }
        val items = listOf(selectItems, ButtonData(deleteAllText, deleteIcon, onDeleteAll))
        val onDismiss = remember { StateSetter(showMenu, 3) }
        ActionMenu(items, 0.0F, onDismiss)
    }
}

@Composable
fun DraggableContent(shape: CornerBasedShape = CircleShape, content: TvLazyListScope.() -> Unit) {
    // The same list state is given to the row and to the drag callback, so drag deltas scroll the
    // row that is shown.
    val listState = rememberLazyListState() as i0.v_2
    val scope = rememberCoroutineScope()
    val onDrag = remember(scope, listState) { ScrollStateEffect(scope, listState, 0) }
    val dragState = rememberDraggableState(onDrag)
    // The row's own scrolling is off; horizontal drags go to DragScrollHandler.
    TvLazyRow(
        modifier = Modifier.draggable(dragState, Orientation.Horizontal),
        state = listState,
        userScrollEnabled = false,
        content = content
    )
}
