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
import androidx.compose.runtime.mutableStateListOf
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
import app.async.ViewModelIoLaunchTask
import app.bookmarks.AppNavGraph
import app.compose.lambdas.VideoTapAction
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
import app.video.repository.VideosRepository
import com.mivodex.zeus.R
import kotlinx.coroutines.flow.Flow

@Composable
fun EditVideosScreen(viewModel: ZeusAppViewModel, onOpen: (Any?) -> Unit, goBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Only the 500 latest videos are collected, and the list stays empty until the flow first
    // emits.
    val videos = viewModel.videosRepository.latestVideos(500).collectAsState(emptyList())
    val focusManager = LocalFocusManager.current
    val flag = remember { Flag() }
    MediaUtils.LogScreen("EditVideos")
    // The key is the State holder, not its value, so the content is not rebuilt on each emission
    // and reads the current list when it runs.
    val content = remember(goBack, videos, flag, onOpen, scope, viewModel, focusManager) {
        EditVideosContent(videos, goBack, flag, onOpen, scope, viewModel, focusManager)
    }
    LazyColumn(Modifier, content = content)
}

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

@Composable
fun PinAction(viewModel: ZeusAppViewModel, openSetPin: () -> Unit, modifier: Modifier = Modifier) {
    val showDialog = remember { mutableStateOf(false) }
    // A non-empty stored PIN shows the lock label, otherwise the set-PIN label. The PIN is read
    // again on every recomposition.
    val text = if (viewModel.rawAppPrefs.pinStore.readPin().length > 0) {
        stringResource(R.string.lock)
    } else {
        stringResource(R.string.set_pin)
    }
    val onClick = remember(viewModel, openSetPin) { ClickCallback(viewModel, openSetPin, showDialog, 0) }
    MediaUtils.ActionButton(modifier, onClick, text = text, icon = Icons.Filled.Lock)
    // The dialog is composed only while the flag is true. Its dismiss and confirm actions are
    // handed the same flag.
    if (showDialog.value) {
        val onDismiss = remember { BooleanStateAction(showDialog, 0) }
        val onConfirm = remember(viewModel) { FlagAction(showDialog, viewModel, 2) }
        LockDialog(viewModel.appTracking, onDismiss, onConfirm)
    }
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
        AppNavGraph(viewModel, onOpen, openSettings, navController, wideLayout)
    }
    NavHost(navController, "home", Modifier.fillMaxSize(), builder = builder)
}

@Composable
fun VideoGrid(
    videos: List<Any?>,
    onOpen: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    compact: Boolean = false,
    selectionMode: Boolean,
    selected: Set<Any?>?
) {
    // videos is a plain list key, so any change to the list rebuilds the row content.
    val content = remember(videos, selected, compact, onOpen, onLongClick, selectionMode) {
        DrawerContentBuilder(videos, selected, compact, onOpen, onLongClick, selectionMode)
    }
    DraggableContent(content = content)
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
    val selectionMode = remember { mutableStateOf(false) }
    val selected = remember { mutableStateListOf<Any?>() }
    val showMenu = remember { mutableStateOf(false) }
    MediaUtils.LogScreen("Videos")
    val openVideo = remember(onOpen, viewModel) { VideoTapAction(selectionMode, selected, viewModel, onOpen) }
    // The count reads 0 until the first emission.
    val videoCount = videosRepository.videosDao.videoCount().collectAsState(0)
    val showDeleteDialog = remember { mutableStateOf(false) }
    val loadedVideos = remember { mutableStateOf(emptyList<Any?>()) }
    val context = LocalContext.current
    // Support is checked once while this screen stays in composition and is not re-read
    // afterwards.
    val isSupported = remember { WebUtils.isSupported(context) }
    val loadVideos = remember(scope, viewModel) { ViewModelIoLaunchTask(scope, viewModel, loadedVideos) }
    // The key is Unit, so loading runs once on entry, even if loadVideos is later recreated.
    LaunchedEffect(Unit, loadVideos)
    val onSelect = remember { SelectionCallback(selectionMode, selected, 0) }
    val onKey = remember { SelectionCallback(selectionMode, selected, 1) }
    val modifier = MediaUtils.keyHandler(Modifier, onKey)
    // The State holders and the selection list are remembered objects with stable identity. They
    // are left out of the keys and read at run time.
    val content = remember(openSettings, wideLayout, viewModel, videoCount, openEditVideos, context, openVideo) {
        StateChangeHandler(
            loadedVideos, wideLayout, selectionMode, selected, viewModel, isSupported, openSettings,
            videoCount, openEditVideos, showMenu, context, openVideo, onSelect
        )
    }
    LazyColumn(modifier, content = content)
    // The delete dialog takes precedence. While it is shown the menu is not composed, even if
    // showMenu is still true.
    if (showDeleteDialog.value) {
        val onResult = remember(viewModel) { ConfirmDeleteHandler(showDeleteDialog, viewModel, loadedVideos, 0) }
        DeleteAllDialog(videosRepository, onResult)
    } else if (showMenu.value) {
        val selectItemsText = stringResource(R.string.select_items)
        val checklistIcon = Icons.Filled.Checklist
        val onSelectItems = remember { BooleanStateAction(selectionMode, 1) }
        val selectItems = ButtonData(selectItemsText, checklistIcon, onSelectItems)
        val deleteAllText = stringResource(R.string.delete_all)
        val deleteIcon = Icons.Filled.Delete
        val onDeleteAll = remember { BooleanStateAction(showDeleteDialog, 2) }
        val items = listOf(selectItems, ButtonData(deleteAllText, deleteIcon, onDeleteAll))
        val onDismiss = remember { BooleanStateAction(showMenu, 3) }
        ActionMenu(items, 0.0F, onDismiss)
    }
}

@Composable
fun DraggableContent(shape: CornerBasedShape = CircleShape, content: LazyListScope.() -> Unit) {
    // The same list state is given to the row and to the drag handler, so drags scroll this row.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val onDrag = remember(scope, listState) { DragScrollHandler(scope, listState, 0) }
    val dragState = rememberDraggableState(onDrag)
    // The row's own scrolling is off; horizontal drags go to DragScrollHandler.
    LazyRow(
        modifier = Modifier.draggable(dragState, Orientation.Horizontal),
        state = listState,
        userScrollEnabled = false,
        content = content
    )
}
