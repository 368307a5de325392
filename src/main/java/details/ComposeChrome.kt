package details

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.download4.VideoDownload
import com.common.videofinder.VideoInfo

/**
 * The download dialog's Open button, kind 12 of R8's merged click handlers (written from its
 * caller, DownloadScreen): the dialog closes and the downloaded video opens from its file.
 */
class ComposeChrome(
    private val download: MutableState<*>,
    private val openFile: (Any?) -> Any?,
    private val videoInfo: VideoInfo,
    private val onDismiss: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val file = (download.value as VideoDownload).file
        onDismiss()
        openFile(videoInfo.copy(url = Uri.fromFile(file).toString()))
    }
}
