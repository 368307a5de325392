/*
 * Room table of stored videos. Each row holds source and file locations, playback progress, play
 * and watch counters, download flags and a free-form metadata string. The metadata column holds
 * JSON text that parseMeta turns into a VideoMetadata object through one JsonSerializer shared by
 * the class. Because of that, the shape of that JSON is not part of the table schema. parseMeta
 * returns null when meta is null, blank, fails to parse or is not a VideoMetadata.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.common.components.database.entities.VideoMetadata
import json.JsonSerializer
import java.util.Date

/**
 * watch_time_ms and is_download carry an SQL default of 0, so rows written by SQL that leaves
 * those columns out get zero and false. Kotlin callers must still pass both values.
 */
@Entity(tableName = "videos")
data class Video(
    @PrimaryKey(autoGenerate = true)      val id: Int,
    @ColumnInfo(name = "key")             val customKey: String?,
    @ColumnInfo(name = "title")           val title: String,
    @ColumnInfo(name = "description")     val description: String?,
    @ColumnInfo(name = "source_host")     val sourceHost: String?,
    @ColumnInfo(name = "source_url")      val sourceUrl: String?,
    @ColumnInfo(name = "video_url")       val videoUrl: String?,
    @ColumnInfo(name = "video_path")      val videoPath: String?,
    @ColumnInfo(name = "request_headers") val requestHeaders: String?,
    @ColumnInfo(name = "video_format")    val videoFormat: String?,
    @ColumnInfo(name = "thumbnail_uri")   val thumbnailUri: String?,
    @ColumnInfo(name = "duration_ms")     val durationMs: Long,
    @ColumnInfo(name = "playing_position_ms") val lastPlayingPositionMs: Long?,
    @ColumnInfo(name = "watch_time_ms", defaultValue = "0")  val watchTimeMs: Long,
    @ColumnInfo(name = "category")        val category: String?,
    @ColumnInfo(name = "quality")         val resolution: String?,
    @ColumnInfo(name = "is_favorite")     val isFavorite: Boolean,
    @ColumnInfo(name = "is_download", defaultValue = "0")      val isDownload: Boolean,
    @ColumnInfo(name = "download_type")   val downloadType: String?,
    @ColumnInfo(name = "metadata")        val meta: String?,
    @ColumnInfo(name = "play_counter")    val playCounter: Int,
    @ColumnInfo(name = "last_played_date") val lastPlayedAt: Date,
    @ColumnInfo(name = "created_at")       val createdAt: Date
) {
    // There is one serializer for all Video objects, so parseMeta does not build a new one on each
    // call.
    companion object {
        @JvmField
        val json = JsonSerializer()
    }

    /** Parses [meta] as [VideoMetadata]; null when blank or unparsable. */
    fun parseMeta(): VideoMetadata? =
        meta
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { json.fromJson(VideoMetadata::class.java, it) as VideoMetadata }.getOrNull() }
}
