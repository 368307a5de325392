package app.download3

import android.app.DownloadManager
import android.content.Context
import app.core2.FileType
import app.service.DownloadServiceLauncher
import java.util.Locale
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

fun fileTypeOf(download: ActiveDownload): FileType {
    return when (download.fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
        "mp4", "mkv", "webm", "avi", "mov", "m4v", "3gp", "ts", "flv" -> FileType.Video
        "mp3", "m4a", "aac", "wav", "ogg", "opus", "flac" -> FileType.Audio
        "jpg", "jpeg", "png", "gif", "webp", "bmp" -> FileType.Image
        "pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "rtf", "epub", "csv" -> FileType.Document
        "apk", "xapk", "apks" -> FileType.Apk
        else -> FileType.Other
    }
}
