/*
 * Holds one running download: fixed identity and request data, state flows for progress, status
 * and bytes, and a mutable total size and job.
 */
package app.download3

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

data class ActiveDownload(
    val id: Long,
    val source: DownloadSource,
    val url: String,
    val fileName: String,
    val progress: MutableStateFlow<Float>,
    val status: MutableStateFlow<DownloadState>,
    val request: DownloadRequest,
    val bytesDownloaded: MutableStateFlow<Long>,
    var totalBytes: Long,
    var job: Job? = null
)
