/*
 * Gives access to stored videos through videosDao and removes rows together with their downloaded
 * files. Background work runs on one IO coroutine scope per instance, and construction launches a
 * trim of the videos table. Bulk deletion builds a DELETE statement from its flags, resets the
 * image requester state, asks Room's invalidation tracker to refresh observers, and, when
 * downloads are included, clears the shared VideoDownloadManager and its download directory.
 * Single deletion removes the row first and then the files. The read methods return either flows
 * or direct lookups.
 */
@file:Suppress("UNCHECKED_CAST")

package app.video.repository

import app.history.RecommendationsSave
import app.core.Logger2
import app.database.ScopedCallbackHolder
import app.db.entity.Video
import app.download3.DownloadState
import app.download4.getDownloadManager
import app.download4.VideoDownload
import app.download4.VideoDownloadManager
import prefs.AppPrefs
import com.common.components.database.AppDatabase
import connection.ConnectionInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VideosRepository(
    val db: AppDatabase,
    val videosDao: ScopedCallbackHolder,
    val rawAppPrefs: AppPrefs
) {
    /**
     * Jobs launched on this scope are not cancelled anywhere in this class.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Start-up trim: VideosTrim (MultiFunction kind 18) keeps the 2000 last played videos plus favorites and
        // downloads.
        scope.launch { ConnectionInitializer.performBlocking(videosDao.database, false, true, VideosTrim()) }
    }

    fun deleteVideos(context: android.content.Context, includeFavorites: Boolean, includeDownloads: Boolean) {
        scope.launch {
            val conditions = mutableListOf<String>()
            if (!includeFavorites) conditions.add("is_favorite = 0")
            if (!includeDownloads) conditions.add("is_download = 0")

            // With both flags false the statement becomes DELETE FROM videos WHERE is_favorite = 0
            // AND is_download = 0. With both flags true there is no WHERE clause, so every row is
            // removed.
            val where = if (conditions.isNotEmpty()) "WHERE ${conditions.joinToString(" AND ")}" else ""
            val sql = "DELETE FROM videos $where"

            // Reset the requester state
            rawAppPrefs.imageRequester.state.value = vo.v_2.f as List<Nothing>
            CoroutineScope(Dispatchers.IO).launch(block = RecommendationsSave(null, rawAppPrefs.imageRequester, vo.v_2.f) as suspend CoroutineScope.() -> Unit)

            // Execute Delete
            videosDao.deleteByQuery(sql)

            // Notify Room
            try {
                // A failure here is only logged, so the download cleanup below still runs.
                db.invalidationTracker.refreshAsync()
            } catch (e: Exception) {
                Logger2.e("VideosRepository", "deleteAll: $e", null)
            }

            if (includeDownloads) {
                // Double-checked creation under the class lock makes concurrent callers share one
                // manager instance.
                if (VideoDownloadManager.instance == null) {
                    synchronized(VideoDownloadManager::class.java) {
                        if (VideoDownloadManager.instance == null) {
                            VideoDownloadManager.instance = VideoDownloadManager(0)
                        }
                    }
                }
                val manager = VideoDownloadManager.instance!!
                // Mark every tracked download as failed, then forget them and remove the download directory
                for ((_, download) in manager.downloads as LinkedHashMap<String, VideoDownload>) {
                    download.status.value = DownloadState.Failed
                    download.bytesDownloaded.value = 0L
                    download.progress.value = 0f
                }
                (manager.downloads as LinkedHashMap<*, *>).clear()
                (manager.downloadCount as MutableStateFlow<Int>).value = 0
                // Recursive deletion also removes any files still inside the directory, and the
                // step is skipped when the directory does not exist.
                val dir = manager.getDownloadDir(context)
                if (dir.exists()) {
                    dir.deleteRecursively()
                }
            }
        }
    }

    /**
     * Acts only on videos marked as downloads. A known videoUrl cancels that download, and a known
     * videoPath deletes its files, and both can apply to the same video.
     */
    fun deleteFiles(video: Video) {
        if (video.isDownload) {
            val url = video.videoUrl
            if (url != null) {
                if (VideoDownloadManager.instance == null) {
                    synchronized(VideoDownloadManager::class.java) {
                        if (VideoDownloadManager.instance == null) {
                            VideoDownloadManager.instance = VideoDownloadManager(0)
                        }
                    }
                }
                val manager = VideoDownloadManager.instance!!
                manager.cancelDownload(url)
            }
            if (video.videoPath != null) {
                getDownloadManager()
                VideoDownloadManager.deleteVideoFiles(video)
            }
        }
    }

    /**
     * Unlike deleteVideos, this method does not use scope, so both steps run on the calling
     * thread, and the row is gone before the files are touched.
     */
    fun delete(item: Video) {
        val id = item.id
        videosDao.deleteById(id)
        
        // Cleanup files on delete
        deleteFiles(item)
    }
    
    /** The [limit] last played videos, newest first, read again whenever the videos table changes. */
    fun getRecentVideos(limit: Int): kotlinx.coroutines.flow.Flow<List<Video>> =
        androidx.room.coroutines.createFlow(videosDao.database, false, arrayOf("videos")) { app.database.RecentVideosQuery(limit)(it) }

    fun observeVideo(id: Int): kotlinx.coroutines.flow.Flow<Video?> {
        return videosDao.getById(id)
    }
    
    fun getVideoByKey(customKey: String): Video? {
        return videosDao.getByKey(customKey)
    }
    
    fun getVideoByUrl(sourceUrl: android.net.Uri): Video? {
        // A URI without a host falls back to an empty host, while the full URI string is still
        // passed as the url.
        val host = sourceUrl.host ?: ""
        val url = sourceUrl.toString()
        return videosDao.getByUrl(host, url)
    }
}
