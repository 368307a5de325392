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
fun PinAction(viewModel: ZeusAppViewModel, openSetPin: () -> Unit, modifier: Modifier = Modifier) {
    val showDialog = remember { mutableStateOf(false) }
    // A non-empty stored PIN shows the lock label, otherwise the set-PIN label. The PIN is read
    // again on every recomposition.
    val text = if (viewModel.appLockHelper.prefs.getAppPin().get().length > 0) {
        stringResource(R.string.lock)
    } else {
        stringResource(R.string.set_pin)
    }
    val onClick = remember(viewModel, openSetPin) { OnBackClick(viewModel, openSetPin, showDialog, 0) }
    MediaUtils.ActionButton(modifier, onClick, text = text, icon = Icons.Filled.Lock)
    // The dialog is composed only while the flag is true. Its dismiss and confirm actions are
    // handed the same flag.
    if (showDialog.value) {
        val onDismiss = remember { StateSetter(showDialog, 0) }
        val onConfirm = remember(viewModel) { FlagAction(showDialog, viewModel, 2) }
        LockDialog(viewModel.appTracking, onDismiss, onConfirm)
    }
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
        GridRowContent(videos, selected, compact, onOpen, onLongClick, selectionMode)
    }
    DraggableContent(content = content)
}
