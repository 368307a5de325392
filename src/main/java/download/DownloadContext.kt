package download

import app.core.Logger2
import app.download3.DownloadState
import app.download4.VideoDownload
import app.progress.DownloadProgress
import com.common.videofinder.VideoInfo
import downloads.VideoDownloads
import java.io.File

/**
 * One custom video download as its job sees it: the tracked download, the shared repository and
 * tracker, the video and the output file. Segment progress and errors land on [download].
 */
class DownloadContext(
    val download: VideoDownload,
    val manager: VideoDownloads,
    val videoInfo: VideoInfo,
    val file: File,
) : DownloadProgress {

    override fun onProgress(fraction: Float, bytes: Long) {
        // In percent, as the download's progress line reads it.
        download.progress.value = fraction * 100f
        download.bytesDownloaded.value = bytes
    }

    override fun onError(message: String) {
        Logger2.e("CustomVideoDownloader", message)
        download.status.value = DownloadState.Failed
    }
}
