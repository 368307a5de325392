package app.core2

/**
 * The most a video download may take, in MB: the device's available storage (DeviceStorageStats).
 * Written from its caller: the download dialog shows a format's estimated size in the error colour
 * when it does not fit, beside its "Not enough space" label.
 */
object DownloadLimits {
    val sizeLimitMb: Double
        get() = DeviceStorageStats.availableBytes / 1048576.0
}
