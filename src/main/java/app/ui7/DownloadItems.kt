package app.ui7

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.ListItem
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Tab
import androidx.tv.material3.TabRowScope
import androidx.tv.material3.Text
import app.db.entity.Video
import app.download.ui.DownloadFileIcon
import app.download.ui.DownloadProgressContent
import app.download.ui.DownloadStateContent
import app.download3.ActiveDownload
import app.download4.VideoDownload
import app.download4.showDownloadProgress
import app.downloads.DownloadsLoader
import app.main.ZeusAppViewModel
import app.ui.dialog.ConfirmDialogState
import app.util.NumericUtils
import app.video.VideoInfos
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The Downloads tab's two tabs and their lists, written from their caller (DownloadsScreen) over
// the download pieces the tree has (ActiveDownloads' rows, the video downloads' progress, the
// downloads loader and the videos repository).

/** The tab row's tabs: the downloaded files, then the videos; focusing a tab selects it. */
fun TabRowScope.DownloadTabs(selectedTab: MutableIntState, isTabRowFocused: MutableState<Boolean>) {
    listOf(R.string.files, R.string.videos).forEachIndexed { index, title ->
        val selected = selectedTab.intValue == index
        Tab(selected = selected, onFocus = { selectedTab.intValue = index }) {
            // The selected tab's title takes the primary colour while the row has focus.
            Text(
                stringResource(title),
                color = if (selected && isTabRowFocused.value) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * The files tab: the video downloads under way, the other active downloads, then the downloaded
 * files, newest first. A click on a video file plays it, on any other file shows its details; a
 * long click asks before deleting the file (focus first moves to the next row, or the one above).
 */
fun LazyListScope.downloadItems(
    context: Context,
    pending: List<VideoDownload>,
    active: List<ActiveDownload>,
    files: List<File>,
    downloads: DownloadsLoader,
    focusManager: FocusManager,
    openVideo: (video: VideoInfo) -> Unit,
    selectedFile: MutableState<File?>,
    confirmDialog: ConfirmDialogState,
) {
    items(pending.size, key = { "video:" + pending[it].videoUrl }) { index ->
        val download = pending[index]
        Column {
            Text(download.file.name)
            showDownloadProgress(download)
        }
    }
    items(active.size, key = { "active:" + active[it].id }) { index ->
        val download = active[index]
        val status = download.status.collectAsState()
        val scope = rememberCoroutineScope()
        ListItem(
            selected = false,
            onClick = {},
            headlineContent = {
                DownloadProgressContent(download, status, download.bytesDownloaded.collectAsState())
            },
            leadingContent = { DownloadFileIcon(download, status, download.progress.collectAsState()) },
            trailingContent = {
                DownloadStateContent(status, context, download, scope, MaterialTheme.colorScheme.onSurface)
            },
        )
    }
    items(files.size, key = { "file:" + files[it].path }) { index ->
        val file = files[index]
        val question = stringResource(R.string.ask_delete)
        ListItem(
            selected = false,
            onClick = {
                if (URLConnection.guessContentTypeFromName(file.name)?.startsWith("video/") == true) {
                    openVideo(VideoInfos.createFileInfo(file.name, null, file))
                } else {
                    selectedFile.value = file
                }
            },
            onLongClick = {
                confirmDialog.show(question) {
                    if (!focusManager.moveFocus(FocusDirection.Down)) {
                        focusManager.moveFocus(FocusDirection.Up)
                    }
                    downloads.scope.launch { downloads.deleteFile(context, file) }
                }
            },
            headlineContent = { Text(file.name) },
            supportingContent = { Text(NumericUtils.format(file.length())) },
        )
    }
}

/** The videos tab: each saved video; a click plays it, a long click deletes it (row and files). */
fun LazyListScope.videoItems(
    videos: List<Video>,
    openVideo: (video: VideoInfo) -> Unit,
    scope: CoroutineScope,
    repository: ZeusAppViewModel,
) {
    items(videos.size, key = { "saved:" + videos[it].id }) { index ->
        val video = videos[index]
        ListItem(
            selected = false,
            // A downloaded video plays from its file, any other from its URL.
            onClick = { (video.videoPath?.let { Uri.fromFile(File(it)).toString() } ?: video.videoUrl)?.let { openVideo(VideoInfo(it, video.sourceUrl, title = video.title)) } },
            onLongClick = { scope.launch(Dispatchers.IO) { repository.videosRepository.delete(video) } },
            headlineContent = { Text(video.title) },
            supportingContent = { Text(video.sourceHost ?: "") },
        )
    }
}
