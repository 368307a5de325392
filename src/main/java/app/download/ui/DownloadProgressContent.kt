/*
 * Renders the text and icon parts of one active download row. DownloadProgressContent shows the
 * file name and at most one status line, and DownloadFileIcon draws a 40dp file-type icon with a
 * progress ring over it. Both take State holders and read .value inside, so a change to status or
 * progress recomposes these composables. The Long progress feeds the status text, and the Float
 * progress feeds the ring as a fraction.
 */
package app.download.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.core2.FileType
import app.download3.ActiveDownload
import app.download3.DownloadState
import app.download3.fileTypeOf
import app.ui.icons.ApkIcon
import app.ui.icons.AudioIcon
import app.ui.icons.DocumentIcon
import app.ui.icons.ImageIcon
import app.ui.icons.OtherFileIcon
import app.ui.icons.VideoIcon
import app.util.NumericUtils
import com.mivodex.zeus.R

@Composable
internal fun DownloadProgressContent(
    download: ActiveDownload,
    status: State<DownloadState>,
    progress: State<Long>
) {
    Column {
        // The name is clipped to one line with an ellipsis, so a long file name does not wrap and
        // push the status line down.
        Text(
            download.fileName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A Downloading item whose byte count is still 0 matches neither branch and shows no
        // status line. Canceled and every other state not listed here also show none.
        when {
            status.value == DownloadState.Downloading && progress.value > 0L -> Text(
                NumericUtils.format(progress.value),
                fontSize = 14.sp,
                maxLines = 1
            )

            status.value == DownloadState.Pending -> Text(
                stringResource(R.string.pending_download),
                maxLines = 1
            )

            else -> Unit
        }
    }
}

@Composable
internal fun DownloadFileIcon(
    download: ActiveDownload,
    status: State<DownloadState>,
    progress: State<Float>
) {
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // Apk files get their own branch with a fixed tint and no content description. Every other
        // type uses the default tint.
        when (fileTypeOf(download)) {
            FileType.Apk -> Icon(
                ApkIcon,
                contentDescription = null,
                tint = Color(0xFFAED581)
            )

            else -> Icon(
                when (fileTypeOf(download)) {
                    FileType.Video -> VideoIcon
                    FileType.Audio -> AudioIcon
                    FileType.Image -> ImageIcon
                    FileType.Document -> DocumentIcon
                    FileType.Apk -> ApkIcon
                    FileType.Other -> OtherFileIcon
                },
                contentDescription = "file"
            )
        }
        // Progress ring drawn around the file icon while the download is active
        if (status.value == DownloadState.Downloading || status.value == DownloadState.Pending) {
            // A positive value draws a determinate ring where 1f is a full circle, so 0.25f draws
            // a quarter. At 0f or below the ring spins indeterminately, so a Pending item with no
            // progress still shows activity.
            if (progress.value > 0f) {
                CircularProgressIndicator(
                    progress = { progress.value },
                    modifier = Modifier.size(40.dp),
                    trackColor = Color.Transparent
                )
            } else {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        }
    }
}
