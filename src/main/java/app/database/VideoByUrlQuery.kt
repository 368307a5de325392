package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video
import com.google.android.gms.internal.measurement.u3_2
import java.util.Date

/**
 * The video of a source host and URL, or null: the videos DAO's getByUrl.
 * (Body of the merged mapper.VideoRowMapper, kind 2, moved into its own class.)
 */
class VideoByUrlQuery(
    val sourceHost: String,
    val sourceUrl: String,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val _connection = p0 as SQLiteConnection
        // LIMIT 1 means that when several rows share the host and URL, only the first one
        // SQLite returns is mapped.
        val _stmt = _connection.prepare("SELECT * FROM videos WHERE source_host = ? AND source_url = ? LIMIT 1")
        var _result: Video? = null
        try {
            // Bind indices are 1-based and follow the order of the placeholders: host
            // first, then URL.
            var _argIndex = 1
            _stmt.bindText(_argIndex, sourceHost)
            _argIndex = 2
            _stmt.bindText(_argIndex, sourceUrl)
            val _columnIndexOfId = u3_2.q(_stmt, "id")
            val _columnIndexOfCustomKey = u3_2.q(_stmt, "custom_key")
            val _columnIndexOfTitle = u3_2.q(_stmt, "title")
            val _columnIndexOfDescription = u3_2.q(_stmt, "description")
            val _columnIndexOfSourceHost = u3_2.q(_stmt, "source_host")
            val _columnIndexOfSourceUrl = u3_2.q(_stmt, "source_url")
            val _columnIndexOfVideoUrl = u3_2.q(_stmt, "video_url")
            val _columnIndexOfVideoPath = u3_2.q(_stmt, "video_path")
            val _columnIndexOfRequestHeaders = u3_2.q(_stmt, "request_headers")
            val _columnIndexOfVideoFormat = u3_2.q(_stmt, "video_format")
            val _columnIndexOfThumbnailUri = u3_2.q(_stmt, "thumbnail_uri")
            val _columnIndexOfDurationMs = u3_2.q(_stmt, "duration_ms")
            val _columnIndexOfLastPlayingPositionMs = u3_2.q(_stmt, "last_playing_position_ms")
            val _columnIndexOfWatchTimeMs = u3_2.q(_stmt, "watch_time_ms")
            val _columnIndexOfCategory = u3_2.q(_stmt, "category")
            val _columnIndexOfResolution = u3_2.q(_stmt, "resolution")
            val _columnIndexOfIsFavorite = u3_2.q(_stmt, "is_favorite")
            val _columnIndexOfIsDownload = u3_2.q(_stmt, "is_download")
            val _columnIndexOfDownloadType = u3_2.q(_stmt, "download_type")
            val _columnIndexOfMeta = u3_2.q(_stmt, "meta")
            val _columnIndexOfPlayCounter = u3_2.q(_stmt, "play_counter")
            val _columnIndexOfLastPlayedAt = u3_2.q(_stmt, "last_played_at")
            val _columnIndexOfCreatedAt = u3_2.q(_stmt, "created_at")
            // With no matching row, _result stays null, and the caller gets null rather
            // than an exception.
            if (_stmt.step()) {
                val _tmpId: Int
                // The id is read as a 64-bit value and narrowed to Int. Values beyond the
                // Int range wrap, so 2147483648 becomes -2147483648.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpCustomKey: String?
                if (_stmt.isNull(_columnIndexOfCustomKey)) {
                    _tmpCustomKey = null
                } else {
                    _tmpCustomKey = _stmt.getText(_columnIndexOfCustomKey)
                }
                val _tmpTitle: String
                // Title, duration, watch time, play counter and the two flags are read
                // without a NULL check, unlike the nullable columns around them.
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpSourceHost: String?
                if (_stmt.isNull(_columnIndexOfSourceHost)) {
                    _tmpSourceHost = null
                } else {
                    _tmpSourceHost = _stmt.getText(_columnIndexOfSourceHost)
                }
                val _tmpSourceUrl: String?
                if (_stmt.isNull(_columnIndexOfSourceUrl)) {
                    _tmpSourceUrl = null
                } else {
                    _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
                }
                val _tmpVideoUrl: String?
                if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                    _tmpVideoUrl = null
                } else {
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                }
                val _tmpVideoPath: String?
                if (_stmt.isNull(_columnIndexOfVideoPath)) {
                    _tmpVideoPath = null
                } else {
                    _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
                }
                val _tmpRequestHeaders: String?
                if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
                    _tmpRequestHeaders = null
                } else {
                    _tmpRequestHeaders = _stmt.getText(_columnIndexOfRequestHeaders)
                }
                val _tmpVideoFormat: String?
                if (_stmt.isNull(_columnIndexOfVideoFormat)) {
                    _tmpVideoFormat = null
                } else {
                    _tmpVideoFormat = _stmt.getText(_columnIndexOfVideoFormat)
                }
                val _tmpThumbnailUri: String?
                if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
                    _tmpThumbnailUri = null
                } else {
                    _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
                }
                val _tmpDurationMs: Long
                _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
                val _tmpLastPlayingPositionMs: Long?
                if (_stmt.isNull(_columnIndexOfLastPlayingPositionMs)) {
                    _tmpLastPlayingPositionMs = null
                } else {
                    _tmpLastPlayingPositionMs = _stmt.getLong(_columnIndexOfLastPlayingPositionMs)
                }
                val _tmpWatchTimeMs: Long
                _tmpWatchTimeMs = _stmt.getLong(_columnIndexOfWatchTimeMs)
                val _tmpCategory: String?
                if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                }
                val _tmpResolution: String?
                if (_stmt.isNull(_columnIndexOfResolution)) {
                    _tmpResolution = null
                } else {
                    _tmpResolution = _stmt.getText(_columnIndexOfResolution)
                }
                val _tmpIsFavorite: Boolean
                val _tmp: Int
                // Booleans are stored as integers. Any nonzero value reads as true, so 2
                // gives true and only 0 gives false.
                _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
                val _tmpIsDownload: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsDownload).toInt()
                _tmpIsDownload = _tmp_1 != 0
                val _tmpDownloadType: String?
                if (_stmt.isNull(_columnIndexOfDownloadType)) {
                    _tmpDownloadType = null
                } else {
                    _tmpDownloadType = _stmt.getText(_columnIndexOfDownloadType)
                }
                val _tmpMeta: String?
                if (_stmt.isNull(_columnIndexOfMeta)) {
                    _tmpMeta = null
                } else {
                    _tmpMeta = _stmt.getText(_columnIndexOfMeta)
                }
                val _tmpPlayCounter: Int
                _tmpPlayCounter = _stmt.getLong(_columnIndexOfPlayCounter).toInt()
                val _tmpLastPlayedAt: Date
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfLastPlayedAt)
                }
                // A NULL column, or a null result from toDate, throws
                // IllegalStateException, so a Video is never built with a missing date.
                // created_at below follows the same rule.
                val _tmp_3: Date? = Converters.toDate(_tmp_2)
                if (_tmp_3 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpLastPlayedAt = _tmp_3
                }
                val _tmpCreatedAt: Date
                val _tmp_4: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                val _tmp_5: Date? = Converters.toDate(_tmp_4)
                if (_tmp_5 == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpCreatedAt = _tmp_5
                }
                // Arguments are positional and must stay in the same order as the Video
                // constructor parameters. Swapping two String fields would still compile.
                _result = Video(_tmpId,_tmpCustomKey,_tmpTitle,_tmpDescription,_tmpSourceHost,_tmpSourceUrl,_tmpVideoUrl,_tmpVideoPath,_tmpRequestHeaders,_tmpVideoFormat,_tmpThumbnailUri,_tmpDurationMs,_tmpLastPlayingPositionMs,_tmpWatchTimeMs,_tmpCategory,_tmpResolution,_tmpIsFavorite,_tmpIsDownload,_tmpDownloadType,_tmpMeta,_tmpPlayCounter,_tmpLastPlayedAt,_tmpCreatedAt)
            }
        } finally {
            // Closed in finally, so the statement is released even when a cast, a read or
            // a date check above throws.
            _stmt.close()
        }
        return _result
    }
}
