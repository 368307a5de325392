package app.download3

/** Which engine runs a download: the system DownloadManager or the app's own OkHttp call. */
enum class DownloadSource {
    DownloadManager,
    OkHttp,
}
