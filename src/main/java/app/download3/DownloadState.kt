package app.download3

/**
 * Status of a download. The order is read by the download screens, which pick icons and labels by
 * ordinal: 1 paused, 3 completed, 4 failed, 5 removing, 6 canceled (restart).
 */
enum class DownloadState {
    Queued,
    Paused,
    Downloading,
    Completed,
    Failed,
    Removing,
    Canceled,
    Pending,
}
