/*
 * Provides two TV Compose pieces: a pill toggle for a tab row and a card for a downloaded video.
 * ToggleItem keeps its tab permanently disabled and drives focus, taps and label visibility from
 * modifiers and a local focus flag. VideoCard resolves the video's file, collects its status flow,
 * and shares focus, status and a delete-dialog flag with its image, title and footer slots.
 * Confirming that dialog clears the flag and then calls the caller's onClick.
 */
package app.ui7

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Tab
import androidx.tv.material3.TabDefaults
import androidx.tv.material3.TabRow
import androidx.tv.material3.TabRowScope
import androidx.tv.material3.Text
import com.mivodex.zeus.R
import java.io.File
import kotlinx.coroutines.launch
import app.browser.BrowserState
import app.webview2.WebTab
import app.download.DownloadTracker
import app.download.ui.FileDetailsDialog
import app.history.HistoryRepository
import app.compose2.rememberHistoryLoader
import app.main.ZeusAppViewModel
import app.settings.SettingsSection
import androidx.tv.material3.IconButton as HeaderIconButton
import app.ui.components.MediaCard
import app.ui.components.OptionRow
import app.ui.confirm.ConfirmDialog
import app.ui.dialog.rememberConfirmDialogState
import app.ui.focus.highlight
import app.ui.focus.rememberHighlightStyle
import tv.pivot.TvPivotOffsets as PivotFlingBehavior
import app.ui.window.FullScreenDialog
import app.db.entity.Video
import app.video.VideoDownloads
import app.video.findVideoFile

/**
 * The enabled parameter becomes the tab's selected state, while checked only widens focusability.
 * Because onFocus calls onClick, moving D-pad focus onto the item acts like a click, as a tap
 * does.
 */
@Composable
fun TabRowScope.ToggleItem(
    checked: Boolean,
    title: String,
    icon: ImageVector?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The Tab below is always created with enabled = false, so the disabled color slots are among
    // those that shape how it renders.
    val colors = TabDefaults.pillIndicatorTabColors(
        contentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        inactiveContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        selectedContentColor = MaterialTheme.colorScheme.onSurface,
        focusedContentColor = Color.Black,
        focusedSelectedContentColor = Color.Black,
        disabledContentColor = Color.White,
        disabledInactiveContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
        disabledSelectedContentColor = Color.LightGray,
    )

    // Local focus flag, written by onFocusChanged and read when deciding whether the label shows.
    val isFocused = remember { mutableStateOf(false) }

    // The tab itself is disabled, so focus and taps are handled by the modifiers.
    Tab(
        selected = enabled,
        onFocus = { onClick() },
        modifier = Modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusProperties { canFocus = checked || enabled }
            .pointerInput(onClick) { detectTapGestures(onTap = { onClick() }) },
        onClick = onClick,
        enabled = false,
        colors = colors,
    ) {
        // With no icon, and neither focused nor enabled, the pill has no visible content.
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = title)
        }
        // The label appears on focus or when enabled; for example, enabled = false and focused
        // still shows the title.
        if (isFocused.value || enabled) {
            Text(text = title, modifier = Modifier.padding(start = 6.dp))
        }
    }
}

@Composable
fun VideoCard(
    video: Video, openVideo: (video: String) -> Unit, onClick: () -> Unit, selected: Boolean
) {
    val context = LocalContext.current
    // The file lookup runs once for each video the card instance shows. When no file is found, the
    // card renders nothing.
    val videoFile = remember(video) { findVideoFile(context, video) } ?: return
    // Collecting the status flow as state recomposes the card whenever the download status
    // changes. The State object itself goes to the footer, which reads the current value.
    val status = videoFile.status.collectAsState()
    // The thumbnail and footer both receive this flag, so focus changes on the card can alter
    // their rendering.
    val isFocused = remember { mutableStateOf(false) }
    // The footer gets this flag to open the dialog. It is read below to decide whether the
    // confirmation shows.
    val showDeleteDialog = remember { mutableStateOf(false) }
    MediaCard(
        modifier = Modifier.onFocusChanged { isFocused.value = it.isFocused },
        onClick = { videoFile.play(video, openVideo) },
        selected = selected,
        image = { VideoThumbnail(video, isFocused) },
        title = { VideoTitle(video, videoFile) },
        subtitle = { VideoSubtitle(video) },
        footer = { VideoCardFooter(status, videoFile, isFocused, showDeleteDialog) },
    )
    // Dismiss only hides the dialog. Confirm hides it first and then runs the caller's onClick, so
    // the caller decides what confirming does.
    if (showDeleteDialog.value) {
        ConfirmDialog(
            onDismiss = { showDeleteDialog.value = false },
            onConfirm = {
                showDeleteDialog.value = false
                onClick()
            },
        )
    }
}
