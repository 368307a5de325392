/*
 * Provides Compose building blocks for file and video UI: an icon card chosen by file extension, a
 * plain OK dialog, a full-screen preview dialog, a video card, a URL entry dialog, and preview
 * state that survives recreation. The preview state is kept as a file path through a custom Saver
 * and then wrapped once in a holder for callers.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.RemoteConfigRepository
import app.download3.DownloadRequest
import apk.install.ApkInstallUtils
import app.ui4.AppUiHelpers
import app.ui.ComposeHelpers
import app.ui.ContentColorLocal
import app.ui.FolderFormModel
import app.ui.IconCatalog
import app.ui.ModalDialogWrapper
import app.ui.SearchAction
import app.ui2.VideoInfoContent
import com.common.components.firebase.AppUpdateConfig
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import java.io.File

/**
 * Shows the request's file name beside an icon picked from its extension, inside a dark clickable
 * card.
 */
@Composable
fun FileTypeIcon(
    request: DownloadRequest, onClick: () -> Unit
) {
    // remember is keyed on the file name, so the icon is picked again when the name changes.
    val icon2 = remember(request.fileName) {
        // The text after the last dot decides the icon: "song.final.mp3" gives "mp3", so the music
        // note is chosen. A name with no dot yields the whole name, which falls to the else
        // branch, as do upper-case extensions like "MP3".
        when (request.fileName.split(".").last()) {
            "mp3" -> Icons.Filled.MusicNote
            "pdf" -> IconCatalog.pdfIcon()
            "jpg" -> AppUiHelpers.imageIcon()
            "mp4" -> u3_2.v()
            "apk" -> SearchAction.apkIcon()
            else -> FolderFormModel.defaultIcon()
        }
    }

    ComposeHelpers.animatedClickable(
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = Color.DarkGray, contentColor = Color.White),
    ) {
        Row {
            Icon(icon2, contentDescription = null)
            Text(request.fileName)
        }
    }
}

/**
 * The same callback goes to the wrapper and to the OK button, so dismissing from outside and
 * tapping OK do the same thing.
 */
@Composable
fun DismissibleDialog(
    onDismissRequest: () -> Unit,
) {
    ModalDialogWrapper(onDismissRequest) {
        TextButton(onClick = onDismissRequest) {
            Text("OK")
        }
    }
}

@Composable
fun FilePreviewDialog(
    file: File?,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With usePlatformDefaultWidth off, the dialog is not held to the platform's default width, so
    // the Box can fill the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            decorFitsSystemWindows = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            // Box draws later children on top, so the name and close button stay visible over the
            // content.
            content()
            Text(
                text = file?.name ?: "",
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp)
            )
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun VideoCard(
    video: VideoInfo, onClick: () -> Unit
) {
    // The title falls back to an empty string when it is null.
    VideoInfoContent(
        onClick,
        false,
        { Text(video.title.orEmpty()) },
        null,
        null,
        { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
        { Icon(Icons.Filled.Download, contentDescription = null) },
    )
}

@Composable
fun PlayerDialog(
    openPlayer: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    ModalDialogWrapper(onDismissRequest) {
        Column(Modifier.padding(16.dp)) {
            // The typed URL lives in plain remember, so it starts empty each time the dialog
            // enters composition and is not saved across recreation.
            var url by remember { mutableStateOf("") }
            OutlinedTextField(
                value = url,
                onValueChange = { url = it },
                modifier = Modifier.fillMaxWidth()
            )
            // The URL is passed as typed, possibly empty, and the dialog is dismissed only after
            // openPlayer returns.
            TextButton(onClick = {
                openPlayer(url)
                onDismissRequest()
            }) {
                Text("Open")
            }
        }
    }
}

/**
 * Only the absolute path is stored, and restore builds a new File from it. When the file is null,
 * save returns null, nothing is stored, and rememberSaveable falls back to its init lambda.
 */
val dialogParams = Saver<FilePreviewState, String>(
    save = { it.file?.absolutePath },
    restore = { FilePreviewState(File(it)) }
)

@Composable
fun rememberUpdateDialogState(): FilePreviewHolder {
    val savedState = rememberSaveable(saver = dialogParams) {
        FilePreviewState(null)
    }
    // The holder is created once and keeps the first restored state object for the life of the
    // composition.
    return remember { FilePreviewHolder(savedState) }
}
