package mappers

import app.db.entity.Video
import com.common.videofinder.VideoInfo
import helpers.getQualityLabel
import urls.extractHost
import java.util.Date

/** A new library row for a found video: nothing played, not a favourite, not yet downloaded. */
fun VideoInfo.toVideo(): Video {
    val now = Date()
    return Video(
        id = 0,
        customKey = null,
        title = title ?: url,
        description = null,
        sourceHost = sourceUrl?.extractHost(),
        sourceUrl = sourceUrl,
        videoUrl = url,
        videoPath = null,
        requestHeaders = if (headers.isEmpty()) null else Video.json.toJson(headers),
        videoFormat = mimeType,
        thumbnailUri = thumbnailUrl,
        durationMs = duration?.toMillis() ?: 0L,
        lastPlayingPositionMs = null,
        watchTimeMs = 0L,
        category = null,
        resolution = getQualityLabel(this),
        isFavorite = false,
        isDownload = false,
        downloadType = null,
        meta = null,
        playCounter = 0,
        lastPlayedAt = now,
        createdAt = now,
    )
}
