package app.download3

import android.app.DownloadManager
import com.common.components.downloads.DownloaderService
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

public suspend fun startDownloadCoroutine(
        downloadId: Long,
        request: DownloadRequest,
        destFile: File,
        service: DownloaderService,
        downloadManager: DownloadManager
) {
    val fileName = destFile.getName()
    // Every download starts at zero progress, in the Downloading state, with zero bytes. The
    // tracker updates these flows in place.
    val progress = MutableStateFlow(0f)
    val state = MutableStateFlow(DownloadState.Downloading)
    val bytesDownloaded = MutableStateFlow(0L)

    val active =
            ActiveDownload(
                    id = downloadId,
                    source = DownloadSource.DownloadManager,
                    url = request.url,
                    fileName = fileName,
                    progress = progress,
                    status = state,
                    request = request,
                    bytesDownloaded = bytesDownloaded,
                    totalBytes = request.contentLength
            )

    // Register the download in ActiveDownloads, then follow its progress
    ActiveDownloads.addActiveDownload(active)
    // The entry is registered before tracking starts, so every progress update lands on a download
    // that is already listed.
    service.trackDownloadProgress(downloadManager, active)
}
