/*
 * Runs one of two fixed SELECT queries over the videos table and turns every result row into a
 * Video. It returns them as a MutableList in the order the rows are read. The kind given at
 * construction picks the filter: 0 keeps rows with is_download = 1, and every other value keeps
 * rows with is_favorite = 1; both are sorted by created_at descending. invoke casts the connection
 * it receives, gets a statement for the chosen SQL, computes the column positions once, walks the
 * rows, and closes the statement in a finally block whether the walk completes or throws. The two
 * branches decode columns identically, so any change to the table or to Video must be made in
 * both.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video
import com.google.android.gms.internal.measurement.u3_2
import kp.k_2
import o9.*

/** Loads the downloaded videos (kind 0) or the favorite videos (any other kind), newest first. */
class VideoListQuery(
    val database: ScopedCallbackHolder,
    val kind: Int
) : k_2 {
    // Declared as returning Any? in the overridden signature. For either kind the value actually
    // returned is a MutableList<Video>, which is empty when no row passes the filter.
    override fun invoke(_connection: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast throws if the argument is null or is not a SQLiteConnection. That
                // happens before any statement exists, so nothing is left to close on that path.
                val _connection = _connection as SQLiteConnection
                // The filter and ORDER BY are fixed in the SQL text with no placeholders, so no
                // values are passed before rows are read. Rows with equal created_at have no
                // defined order relative to each other, so their order in the list may vary
                // between calls.
                val _stmt = _connection.q0("SELECT * FROM videos WHERE is_download = 1 ORDER BY created_at DESC")
                // The try begins right after the statement is obtained so that the finally block
                // closes it on every exit, including the error() throws further down.
                try {
                    // Each column position is computed once per query, outside the row loop, and
                    // reused for every row. The names passed here must match the videos table
                    // column names exactly, or the lookups will not find them.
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
                    // Rows are appended in the order the loop reads them, so the list keeps the
                    // created_at DESC order from the SQL.
                    val _result = mutableListOf<Video>()
                    // The loop runs while _stmt.k0() returns true. If it returns false on the
                    // first call, the empty list created above is returned.
                    while (_stmt.k0()) {
                        val _item: Video
                        val _tmpId: Int
                        // The id is read as a Long and narrowed with toInt(), which keeps only the
                        // low 32 bits. For example, 7 stays 7, while 4294967303 (2^32 + 7) would
                        // also become 7.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpCustomKey: String?
                        if (_stmt.isNull(_columnIndexOfCustomKey)) {
                            _tmpCustomKey = null
                        } else {
                            _tmpCustomKey = _stmt.V(_columnIndexOfCustomKey)
                        }
                        val _tmpTitle: String
                        // Title is read without an isNull check, unlike the other text columns.
                        // The code treats it as present in every row and passes it as a non-null
                        // String.
                        _tmpTitle = _stmt.V(_columnIndexOfTitle)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.V(_columnIndexOfDescription)
                        }
                        val _tmpSourceHost: String?
                        if (_stmt.isNull(_columnIndexOfSourceHost)) {
                            _tmpSourceHost = null
                        } else {
                            _tmpSourceHost = _stmt.V(_columnIndexOfSourceHost)
                        }
                        val _tmpSourceUrl: String?
                        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
                            _tmpSourceUrl = null
                        } else {
                            _tmpSourceUrl = _stmt.V(_columnIndexOfSourceUrl)
                        }
                        val _tmpVideoUrl: String?
                        if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                            _tmpVideoUrl = null
                        } else {
                            _tmpVideoUrl = _stmt.V(_columnIndexOfVideoUrl)
                        }
                        val _tmpVideoPath: String?
                        if (_stmt.isNull(_columnIndexOfVideoPath)) {
                            _tmpVideoPath = null
                        } else {
                            _tmpVideoPath = _stmt.V(_columnIndexOfVideoPath)
                        }
                        val _tmpRequestHeaders: String?
                        if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
                            _tmpRequestHeaders = null
                        } else {
                            _tmpRequestHeaders = _stmt.V(_columnIndexOfRequestHeaders)
                        }
                        val _tmpVideoFormat: String?
                        if (_stmt.isNull(_columnIndexOfVideoFormat)) {
                            _tmpVideoFormat = null
                        } else {
                            _tmpVideoFormat = _stmt.V(_columnIndexOfVideoFormat)
                        }
                        val _tmpThumbnailUri: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
                            _tmpThumbnailUri = null
                        } else {
                            _tmpThumbnailUri = _stmt.V(_columnIndexOfThumbnailUri)
                        }
                        val _tmpDurationMs: Long
                        // duration_ms and watch_time_ms are read directly as Long with no null
                        // check. last_playing_position_ms, between them, is the only numeric
                        // column passed to Video as a nullable Long.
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
                            _tmpCategory = _stmt.V(_columnIndexOfCategory)
                        }
                        val _tmpResolution: String?
                        if (_stmt.isNull(_columnIndexOfResolution)) {
                            _tmpResolution = null
                        } else {
                            _tmpResolution = _stmt.V(_columnIndexOfResolution)
                        }
                        val _tmpIsFavorite: Boolean
                        val _tmp: Int
                        // Flags are stored as integers. The Long is narrowed to Int, and any
                        // nonzero result counts as true: 1 and 2 both give true, and 0 gives
                        // false. Because narrowing keeps the low 32 bits, a stored 4294967296
                        // would also give false.
                        _tmp = (_stmt.getLong(_columnIndexOfIsFavorite)).toInt()
                        _tmpIsFavorite = _tmp != 0
                        val _tmpIsDownload: Boolean
                        val _tmp_1: Int
                        // In this branch the WHERE clause keeps only rows whose is_download equals
                        // 1, so this flag comes out true for every row. is_favorite may still be
                        // either value.
                        _tmp_1 = (_stmt.getLong(_columnIndexOfIsDownload)).toInt()
                        _tmpIsDownload = _tmp_1 != 0
                        val _tmpDownloadType: String?
                        if (_stmt.isNull(_columnIndexOfDownloadType)) {
                            _tmpDownloadType = null
                        } else {
                            _tmpDownloadType = _stmt.V(_columnIndexOfDownloadType)
                        }
                        val _tmpMeta: String?
                        if (_stmt.isNull(_columnIndexOfMeta)) {
                            _tmpMeta = null
                        } else {
                            _tmpMeta = _stmt.V(_columnIndexOfMeta)
                        }
                        val _tmpPlayCounter: Int
                        // play_counter is narrowed the same way as id, keeping only the low 32
                        // bits of the stored Long.
                        _tmpPlayCounter = (_stmt.getLong(_columnIndexOfPlayCounter)).toInt()
                        val _tmpLastPlayedAt: java.util.Date
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        }
                        // A NULL column reaches Converters.toDate as a null Long, and the
                        // conversion is left to that call.
                        val _tmp_4: java.util.Date? = Converters.toDate(_tmp_2)
                        // A null Date makes error() throw IllegalStateException. The whole query
                        // fails instead of skipping the row, no partial list is returned, and the
                        // finally block still closes the statement.
                        if (_tmp_4 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpLastPlayedAt = _tmp_4
                        }
                        val _tmpCreatedAt: java.util.Date
                        // created_at follows the same path as last_played_at. It is read as a
                        // nullable Long, converted by Converters.toDate, and rejected with error()
                        // if the result is null.
                        val _tmp_3: Long?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
                        }
                        val _tmp_5: java.util.Date? = Converters.toDate(_tmp_3)
                        if (_tmp_5 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpCreatedAt = _tmp_5
                        }
                        // Arguments are positional and follow the Video constructor order, 23
                        // values from id to created_at. If two String? parameters were swapped in
                        // Video, this call would still compile but would put values into the wrong
                        // fields.
                        _item =
                            Video(_tmpId,_tmpCustomKey,_tmpTitle,_tmpDescription,_tmpSourceHost,_tmpSourceUrl,_tmpVideoUrl,_tmpVideoPath,_tmpRequestHeaders,_tmpVideoFormat,_tmpThumbnailUri,_tmpDurationMs,_tmpLastPlayingPositionMs,_tmpWatchTimeMs,_tmpCategory,_tmpResolution,_tmpIsFavorite,_tmpIsDownload,_tmpDownloadType,_tmpMeta,_tmpPlayCounter,_tmpLastPlayedAt,_tmpCreatedAt)
                        _result.add(_item)
                    }
                    // The list is the value of the try expression. The finally block runs after
                    // this value is computed and does not change it.
                    _result
                } finally {
                    // Runs once per invoke call, either after the loop ends or after a row throws.
                    _stmt.close()
                }
            }
            else -> {
                // Favorites branch. The cast, decoding and cleanup are the same as in the kind 0
                // branch; only the WHERE clause differs.
                val _connection = _connection as SQLiteConnection
                // is_favorite = 1 keeps only rows holding 1 in that column. The sort is created_at
                // DESC, so favorites are listed by creation time, not by when they were last
                // played.
                val _stmt = _connection.q0("SELECT * FROM videos WHERE is_favorite = 1 ORDER BY created_at DESC")
                try {
                    // The positions are computed again because the values above are local to the
                    // kind 0 branch. Both sets come from SELECT * on the same table.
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
                    // An empty list, not null, is returned when no video is marked as favorite.
                    val _result = mutableListOf<Video>()
                    while (_stmt.k0()) {
                        val _item: Video
                        val _tmpId: Int
                        // Same 32-bit narrowing of id as in the downloads branch.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpCustomKey: String?
                        if (_stmt.isNull(_columnIndexOfCustomKey)) {
                            _tmpCustomKey = null
                        } else {
                            _tmpCustomKey = _stmt.V(_columnIndexOfCustomKey)
                        }
                        val _tmpTitle: String
                        _tmpTitle = _stmt.V(_columnIndexOfTitle)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.V(_columnIndexOfDescription)
                        }
                        val _tmpSourceHost: String?
                        if (_stmt.isNull(_columnIndexOfSourceHost)) {
                            _tmpSourceHost = null
                        } else {
                            _tmpSourceHost = _stmt.V(_columnIndexOfSourceHost)
                        }
                        val _tmpSourceUrl: String?
                        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
                            _tmpSourceUrl = null
                        } else {
                            _tmpSourceUrl = _stmt.V(_columnIndexOfSourceUrl)
                        }
                        val _tmpVideoUrl: String?
                        if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                            _tmpVideoUrl = null
                        } else {
                            _tmpVideoUrl = _stmt.V(_columnIndexOfVideoUrl)
                        }
                        val _tmpVideoPath: String?
                        if (_stmt.isNull(_columnIndexOfVideoPath)) {
                            _tmpVideoPath = null
                        } else {
                            _tmpVideoPath = _stmt.V(_columnIndexOfVideoPath)
                        }
                        val _tmpRequestHeaders: String?
                        if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
                            _tmpRequestHeaders = null
                        } else {
                            _tmpRequestHeaders = _stmt.V(_columnIndexOfRequestHeaders)
                        }
                        val _tmpVideoFormat: String?
                        if (_stmt.isNull(_columnIndexOfVideoFormat)) {
                            _tmpVideoFormat = null
                        } else {
                            _tmpVideoFormat = _stmt.V(_columnIndexOfVideoFormat)
                        }
                        val _tmpThumbnailUri: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
                            _tmpThumbnailUri = null
                        } else {
                            _tmpThumbnailUri = _stmt.V(_columnIndexOfThumbnailUri)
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
                            _tmpCategory = _stmt.V(_columnIndexOfCategory)
                        }
                        val _tmpResolution: String?
                        if (_stmt.isNull(_columnIndexOfResolution)) {
                            _tmpResolution = null
                        } else {
                            _tmpResolution = _stmt.V(_columnIndexOfResolution)
                        }
                        val _tmpIsFavorite: Boolean
                        val _tmp: Int
                        _tmp = (_stmt.getLong(_columnIndexOfIsFavorite)).toInt()
                        // The WHERE clause keeps rows whose is_favorite equals 1, so this flag
                        // comes out true here. is_download may be true or false.
                        _tmpIsFavorite = _tmp != 0
                        val _tmpIsDownload: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (_stmt.getLong(_columnIndexOfIsDownload)).toInt()
                        _tmpIsDownload = _tmp_1 != 0
                        val _tmpDownloadType: String?
                        if (_stmt.isNull(_columnIndexOfDownloadType)) {
                            _tmpDownloadType = null
                        } else {
                            _tmpDownloadType = _stmt.V(_columnIndexOfDownloadType)
                        }
                        val _tmpMeta: String?
                        if (_stmt.isNull(_columnIndexOfMeta)) {
                            _tmpMeta = null
                        } else {
                            _tmpMeta = _stmt.V(_columnIndexOfMeta)
                        }
                        val _tmpPlayCounter: Int
                        _tmpPlayCounter = (_stmt.getLong(_columnIndexOfPlayCounter)).toInt()
                        val _tmpLastPlayedAt: java.util.Date
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        }
                        val _tmp_4: java.util.Date? = Converters.toDate(_tmp_2)
                        if (_tmp_4 == null) {
                            // A null Date for last_played_at aborts the whole favorites list with
                            // the same error as in the downloads branch.
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpLastPlayedAt = _tmp_4
                        }
                        val _tmpCreatedAt: java.util.Date
                        val _tmp_3: Long?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
                        }
                        val _tmp_5: java.util.Date? = Converters.toDate(_tmp_3)
                        if (_tmp_5 == null) {
                            // created_at must also convert to a non-null Date, even though the SQL
                            // has already sorted by the raw stored value.
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpCreatedAt = _tmp_5
                        }
                        // Constructor arguments repeat the kind 0 order exactly. Any change to
                        // Video's parameters must be mirrored here and in the other branch.
                        _item =
                            Video(_tmpId,_tmpCustomKey,_tmpTitle,_tmpDescription,_tmpSourceHost,_tmpSourceUrl,_tmpVideoUrl,_tmpVideoPath,_tmpRequestHeaders,_tmpVideoFormat,_tmpThumbnailUri,_tmpDurationMs,_tmpLastPlayingPositionMs,_tmpWatchTimeMs,_tmpCategory,_tmpResolution,_tmpIsFavorite,_tmpIsDownload,_tmpDownloadType,_tmpMeta,_tmpPlayCounter,_tmpLastPlayedAt,_tmpCreatedAt)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closes this branch's statement on normal return and on exceptions alike.
                    _stmt.close()
                }
            }
        }
}
