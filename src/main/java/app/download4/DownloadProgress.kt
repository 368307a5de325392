@file:JvmMultifileClass
@file:JvmName("DownloadUiKt")

package app.download4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.ui4.t1_2
import app.util.NumericUtils
import app.download3.DownloadState

// A video download's progress, moved out of DownloadUiKt.kt (a part of the same DownloadUiKt
// facade) so the Downloads tab, which shows it, does not wait on the download dialog's pieces.

@Composable
fun showDownloadProgress(
    download: VideoDownload,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    val status by download.status.collectAsState()
    val progress by download.progress.collectAsState()
    val downloadedBytes by download.bytesDownloaded.collectAsState()

    Column(modifier = modifier) {
        val downloadedMb = downloadedBytes.toFloat() / 1024f / 1024f
        if (status == DownloadState.Downloading) {
            LinearProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.fillMaxWidth().height(4.dp),
                color = c2.u_2.g,
                trackColor = c2.u_2.b(0.7f, c2.u_2.b),
                drawStopIndicator = {},
            )
            Text(
                text = stringResource(R.string.exo_download_downloading) + ": " + NumericUtils.format(downloadedBytes) +
                    " (" + String.format("%.1f", progress) + "%)",
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        // The size is added only once some bytes exist, so a download with 0 bytes shows the
        // status text alone.
        val sizeText = if (downloadedMb > 0f) " (${NumericUtils.format(downloadedBytes)})" else ""

        // Keyed by the ordinal of DownloadState
        val statusText = when (status.ordinal) {
            // Ordinals not listed here, such as 0 and 2, show no status text, and reordering
            // DownloadState changes which string each ordinal gets.
            1 -> stringResource(R.string.exo_download_paused)
            3 -> stringResource(R.string.downloaded) + sizeText
            4 -> stringResource(R.string.exo_download_failed)
            5 -> stringResource(R.string.exo_download_removing)
            else -> null
        }

        // When enabled, a completed download shows nothing more, neither the status text nor the
        // icon.
        if (enabled && status == DownloadState.Completed) {
            return@Column
        }

        Row(verticalAlignment = v1.c_2.T) {
            if (statusText != null) {
                Text(text = statusText)
            }
            if (status == DownloadState.Completed) {
                Icon(
                    imageVector = t1_2.r(),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
