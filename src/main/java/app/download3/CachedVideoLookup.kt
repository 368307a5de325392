package app.download3

import android.content.Context
import app.db.entity.Video
import app.download4.VideoDownload
import app.download4.VideoDownloadManager
import app.saveable.FileSizes
import java.io.File

/**
 * Moved out of app.download3.ComposeVideoSupport's companion (the static holder R8 merged them
 * into, which hands getCachedVideo on to this object), so the Videos tab's rows no longer reach
 * that holder's text field, autofill and layout members.
 */
object CachedVideoLookup {
    @JvmStatic
    fun findCachedVideo(context: Context, video: Video): VideoDownload? {
        // Entries not yet downloaded, or downloaded by "exoplayer", never resolve to a cached
        // download.
        if (!video.isDownload || video.downloadType == "exoplayer") {
            return null
        }
        return getCachedVideo(video)
    }

    /** Get a cached video for the given video database entry. */
    @JvmStatic
    fun getCachedVideo(video: Video): VideoDownload? {
        val filePath = video.videoPath
        // Without a file path there is nothing to resolve, so null is returned.
        if (filePath != null) {
            if (VideoDownloadManager.instance == null) {
                synchronized(VideoDownloadManager::class.java) {
                    if (VideoDownloadManager.instance == null) {
                        VideoDownloadManager.instance = VideoDownloadManager(0)
                    }
                }
            }
            val cache = VideoDownloadManager.instance!!
            val url = video.videoUrl
            val cached = cache.getDownload(url ?: "")
            if (cached != null) {
                return cached
            }
            val file = File(filePath)
            // A new VideoDownload is built only when the file is still on disk. Its folder
            // size is 0 when the file has no parent.
            if (file.exists()) {
                val parentFile = file.parentFile
                val folderSize = if (parentFile != null) FileSizes.sizeOf(parentFile) else 0L
                val state = DownloadState.Completed
                return VideoDownload(filePath, state, file, folderSize)
            }
        }
        return null
    }
}
