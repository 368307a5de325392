package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.TabRow
import com.mivodex.zeus.R
import java.io.File
import app.core2.DeviceStorageStats
import app.download3.ActiveDownloads
import app.main.SingletonProvider
import app.util.NumericUtils
import app.download.ui.FileDetailsDialog
import app.main.ZeusAppViewModel
import app.ui.dialog.rememberConfirmDialogState
import app.ui.focus.highlight
import app.ui.focus.rememberHighlightStyle
import tv.pivot.TvPivotOffsets as PivotFlingBehavior
import app.video.VideoDownloads
import com.common.videofinder.VideoInfo

// The Downloads tab screen, moved out of app/ui7/AppScreens.kt (MainScreenKt shows it).

@Composable
fun DownloadsScreen(
    repository: ZeusAppViewModel,
    goBack: () -> Unit,
    openVideo: (video: VideoInfo) -> Unit,
) {
    val context = LocalContext.current
    val downloads = repository.downloadsLoader
    val focusManager = LocalFocusManager.current
    val videoDao = repository.videosRepository
    // This stays empty until the DAO emits, so the second tab opens blank at first.
    // All saved videos, last played first (-1: no limit).
    val videos by videoDao.getRecentVideos(-1).collectAsState(initial = emptyList())
    val selectedTab = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    val isTabRowFocused = remember { mutableStateOf(false) }
    val highlightStyle = rememberHighlightStyle(true)
    val confirmDialog = rememberConfirmDialogState()
    // The host is composed ahead of the screen content. The dialog state is also passed down to
    // the download rows.
    confirmDialog.Host {}
    val selectedFile = remember { mutableStateOf<File?>(null) }
    val pending by VideoDownloads.pending.collectAsState()
    val active by ActiveDownloads.activeDownloads.collectAsState()
    val files by downloads.downloadFlow.collectAsState()

    Column(modifier = Modifier.padding(16.dp).fillMaxSize()) {
        SectionHeader(stringResource(R.string.downloads), goBack)
        // The storage left, in words and as the used share (SingletonProvider kind 10).
        Text(stringResource(R.string.available_storage_x_from_y, NumericUtils.format(DeviceStorageStats.availableBytes), NumericUtils.format(DeviceStorageStats.totalBytes)))
        @Suppress("UNCHECKED_CAST")
        LinearProgressIndicator(SingletonProvider(10) as () -> Float, Modifier.fillMaxWidth())
        TabRow(
            selectedTabIndex = selectedTab.intValue,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isTabRowFocused.value = it.isFocused }
                .highlight(highlightStyle.value)
                .padding(start = 12.dp, bottom = 8.dp),
        ) {
            DownloadTabs(selectedTab, isTabRowFocused)
        }
        HorizontalDivider(Modifier.padding(bottom = 4.dp))
        if (selectedTab.intValue == 0) {
            // This sits inside the tab check, so it leaves composition whenever the other tab is
            // shown. The file list is refreshed again each time the first tab comes back.
            LaunchedEffect(Unit) { downloads.reloadFiles() }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                flingBehavior = PivotFlingBehavior(2, 0.5f),
            ) {
                downloadItems(
                    context,
                    pending,
                    active,
                    files,
                    downloads,
                    focusManager,
                    openVideo,
                    selectedFile,
                    confirmDialog,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                flingBehavior = PivotFlingBehavior(2, 0.5f),
            ) {
                videoItems(videos, openVideo, scope, repository)
            }
        }
    }

    // The dialog stays up while a file is selected. Dismissing it clears the selection.
    selectedFile.value?.let { file ->
        FileDetailsDialog(file, onDismiss = { selectedFile.value = null })
    }
}
