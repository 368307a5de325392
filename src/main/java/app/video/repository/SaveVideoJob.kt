/*
 * Performs one write on the videos table, with the stage choosing the action: 0 saves a video, 1
 * toggles its favorite flag, and any other value records a playback. Each action goes through the
 * repository's videosDao, and stage 0 first looks for an existing row by host and source URL so
 * that it can update that row instead of inserting a duplicate.
 */
package app.video.repository

import app.core.Logger2
import app.db.entity.Video
import apk.install.ApkInstallUtils
import java.util.Date

class SaveVideoJob(
    private val stage: Int,
    private val repository: VideosRepository,
    private val video: Video
) {
    suspend fun execute() {
        when (stage) {
            0 -> {
                val dao = repository.videosDao
                val thumbnailUri = video.thumbnailUri
                val sourceUrl = video.sourceUrl
                if (sourceUrl != null) {
                    val existing = dao.getByUrl(ApkInstallUtils.getHostFromUrl(sourceUrl), sourceUrl)
                    if (existing != null) {
                        Logger2.d("VideosRepository", "Video already exists: $existing -> update", null)
                        // The stored thumbnail is kept when the new one is null or empty, and the
                        // stored resolution is kept when the new one is null.
                        val updated = existing.copy(
                            title = video.title,
                            thumbnailUri = if (thumbnailUri.isNullOrEmpty()) existing.thumbnailUri else thumbnailUri,
                            durationMs = video.durationMs,
                            resolution = video.resolution ?: existing.resolution,
                            lastPlayedAt = Date()
                        )
                        dao.update(updated)
                        return
                    }
                }
                // This is reached when sourceUrl is null or when no row matches it.
                dao.insert(video)
            }
            1 -> {
                val dao = repository.videosDao
                dao.update(video.copy(isFavorite = video.isFavorite.not()))
                return
            }
            else -> {
                val dao = repository.videosDao
                val updated = video.copy(
                    playCounter = video.playCounter + 1,
                    lastPlayedAt = Date()
                )
                dao.update(updated)
                return
            }
        }
    }
}
