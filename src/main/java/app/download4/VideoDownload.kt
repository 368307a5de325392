/*
 * Holds one download's state in StateFlows that observers can collect; only file can be
 * reassigned, and createdAt is stamped when the object is built.
 */
package app.download4

import android.net.Uri
import app.download3.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.Date

/**
 * Tracks one video download: its output file, progress, downloaded bytes and status.
 */
class VideoDownload(
    val videoUrl: String,
    initialState: DownloadState = DownloadState.Queued,
    var file: File,
    initialBytes: Long = 0L,
) {
    val createdAt: Date = Date()

    /**
     * Parsed once, and stays in step with videoUrl because that property is immutable.
     */
    val uri: Uri = Uri.parse(videoUrl)

    val progress: MutableStateFlow<Float> = MutableStateFlow(0f)
    /**
     * Starts from initialBytes, unlike progress, which always starts at 0.
     */
    val bytesDownloaded: MutableStateFlow<Long> = MutableStateFlow(initialBytes)
    val status: MutableStateFlow<DownloadState> = MutableStateFlow(initialState)
}
