package app.download3

import android.app.DownloadManager
import android.content.Context
import app.service.DownloadServiceLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stops a running download and marks it Canceled, keeping its entry so it can be restarted. A
 * DownloadManager download is removed from the system queue (which drops its partial file); an
 * OkHttp download has its job cancelled.
 */
fun cancelDownload(scope: CoroutineScope, context: Context, download: ActiveDownload) {
    scope.launch(Dispatchers.IO) {
        when (download.source) {
            DownloadSource.DownloadManager ->
                context.getSystemService(DownloadManager::class.java)!!.remove(download.id)
            DownloadSource.OkHttp -> download.job?.cancel()
        }
        download.status.value = DownloadState.Canceled
    }
}

/** Drops the canceled entry and starts the same request again. */
fun restartDownload(context: Context, download: ActiveDownload) {
    ActiveDownloads.removeActiveDownload(download.id)
    DownloadServiceLauncher.start(context, download.request)
}
