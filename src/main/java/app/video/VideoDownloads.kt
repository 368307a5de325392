package app.video

import app.download3.ActiveDownloads
import app.download4.VideoDownload
import app.download4.getDownloadManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The video downloads the download manager holds, in the order they started: a new list each time
 * the manager publishes its download count (on a start or a cancel). Written from its caller (the
 * Downloads tab).
 */
object VideoDownloads {
    @Suppress("UNCHECKED_CAST")
    val pending: StateFlow<List<VideoDownload>> by lazy {
        val manager = getDownloadManager()
        val downloads = manager.downloads as Map<String, VideoDownload>
        (manager.downloadCount as StateFlow<Int>)
            .map { downloads.values.toList() }
            .stateIn(ActiveDownloads.downloadScope, SharingStarted.Eagerly, downloads.values.toList())
    }
}
