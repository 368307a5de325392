/*
 * Renders the status text and progress spinner of an upload, following the same rules as the
 * download row helpers but driven by UploadState. A formatted byte count appears only while
 * Uploading with progress above 0. Pending shows the same pending_download string resource used
 * for downloads.
 */
package app.download.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.request.UploadState
import app.util.NumericUtils
import com.mivodex.zeus.R

@Composable
internal fun UploadStatusContent(
    status: State<UploadState>,
    progress: State<Long>) {
    Column {
        when {
            status.value == UploadState.Uploading && progress.value > 0L -> Text(
                NumericUtils.format(progress.value),
                fontSize = 14.sp,
                maxLines = 1)
            status.value == UploadState.Pending -> Text(
                stringResource(R.string.pending_download),
                maxLines = 1)
            else -> Unit
        }
    }
}

@Composable
internal fun UploadProgressIndicator(
    status: State<UploadState>,
    progress: State<Float>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The ring and its 8dp trailing spacer appear only while Uploading or Pending, so in any
        // other state the row has no children. A Float progress of 0f gives an indeterminate
        // spinner.
        if (status.value == UploadState.Uploading || status.value == UploadState.Pending) {
            if (progress.value > 0f) {
                CircularProgressIndicator(
                    progress = { progress.value },
                    trackColor = Color.Transparent)
            } else {
                CircularProgressIndicator()
            }
            Spacer(Modifier.width(8.dp))
        }
    }
}
