/*
 * Looks up rows of the videos table by a single string key and decodes them into Video objects.
 * With kind 0 the key is matched against source_host, and up to 100 rows come back as a
 * MutableList with the newest last_played_at first. Any other kind matches custom_key and returns
 * one Video, or null when no row matches. invoke casts the connection, gets a statement for the
 * chosen SQL, passes the key (and for kind 0 the row cap) before reading, computes column
 * positions once, decodes rows the same way in both branches, and closes the statement in finally.
 * Because the two branches return different types through Any?, callers must know which kind they
 * built.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video
import com.google.android.gms.internal.measurement.u3_2
import kp.k_2
import o9.*

/** Loads the videos of a source host (kind 0) or the single video with a custom key (any other kind). */
class VideoLookupQuery(
    val key: String,
    val database: ScopedCallbackHolder,
    val kind: Int
) : k_2 {
    // Returns a MutableList<Video> for kind 0 and a Video? for every other kind. Nothing in the
    // Any? signature tells the two apart, so the caller's cast must match the kind.
    override fun invoke(_connection: Any?): Any? =
        when (kind) {
            // Only 0 selects the source_host list. Values such as 1 or -1 both take the custom_key
            // lookup.
            0 -> {
                // The cast throws if the argument is null or is not a SQLiteConnection. No
                // statement has been obtained yet, so nothing needs closing.
                val _connection = _connection as SQLiteConnection
                // The SQL has two placeholders: the first for source_host and the second for the
                // row cap. Both values have to be supplied before the first row is read.
                val _stmt = _connection.q0("SELECT * FROM videos WHERE source_host = ? ORDER BY last_played_at DESC LIMIT ?")
                try {
                    // SQLite placeholder positions are 1-based. Position 1 is the source_host ?
                    // and position 2 is the LIMIT ?.
                    var _argIndex = 1
                    _stmt.D(_argIndex, key)
                    _argIndex = 2
                    // The constant 100 is given at the LIMIT position, so at most 100 rows are
                    // returned. With 150 matching videos, the 100 with the latest last_played_at
                    // come back.
                    _stmt.d(_argIndex,100)
                    // Column positions are computed once per query, before the loop, and reused
                    // for all rows. The names must match the table's column names.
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
                    // Stays empty when no video has this source_host. The key is compared with =,
                    // so no pattern matching applies.
                    val _result = mutableListOf<Video>()
                    // Reads rows while _stmt.k0() returns true, which here is at most 100 times
                    // because of the LIMIT.
                    while (_stmt.k0()) {
                        val _item: Video
                        val _tmpId: Int
                        // The id is narrowed from Long to Int by toInt(), keeping the low 32 bits.
                        // For example, 4294967303 (2^32 + 7) would become 7.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpCustomKey: String?
                        if (_stmt.isNull(_columnIndexOfCustomKey)) {
                            _tmpCustomKey = null
                        } else {
                            _tmpCustomKey = _stmt.V(_columnIndexOfCustomKey)
                        }
                        val _tmpTitle: String
                        // Title has no isNull check and is passed to Video as a non-null String.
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
                        // duration_ms and watch_time_ms are read as plain Long values.
                        // last_playing_position_ms is the only numeric column kept as a nullable
                        // Long.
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
                        // Nonzero counts as true after narrowing to Int. This query filters on
                        // neither flag, so is_favorite and is_download can each be true or false.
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
                        // play_counter keeps only the low 32 bits of the stored Long, like id.
                        _tmpPlayCounter = (_stmt.getLong(_columnIndexOfPlayCounter)).toInt()
                        val _tmpLastPlayedAt: java.util.Date
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        }
                        // A null Date throws through error(). The list is sorted by this same
                        // column, and one row whose value does not convert fails the whole lookup,
                        // not just its own entry.
                        val _tmp_4: java.util.Date? = Converters.toDate(_tmp_2)
                        if (_tmp_4 == null) {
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
                        // created_at goes through the same nullable Long, Converters.toDate and
                        // error() path as last_played_at.
                        val _tmp_5: java.util.Date? = Converters.toDate(_tmp_3)
                        if (_tmp_5 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpCreatedAt = _tmp_5
                        }
                        // Arguments are positional and must follow the Video constructor order, 23
                        // values from id to created_at.
                        _item =
                            Video(_tmpId,_tmpCustomKey,_tmpTitle,_tmpDescription,_tmpSourceHost,_tmpSourceUrl,_tmpVideoUrl,_tmpVideoPath,_tmpRequestHeaders,_tmpVideoFormat,_tmpThumbnailUri,_tmpDurationMs,_tmpLastPlayingPositionMs,_tmpWatchTimeMs,_tmpCategory,_tmpResolution,_tmpIsFavorite,_tmpIsDownload,_tmpDownloadType,_tmpMeta,_tmpPlayCounter,_tmpLastPlayedAt,_tmpCreatedAt)
                        _result.add(_item)
                    }
                    // Returned in last_played_at DESC order, as read. The finally block closes the
                    // statement after this value is computed.
                    _result
                } finally {
                    // Runs on normal return and when a row throws, so each call closes its
                    // statement exactly once.
                    _stmt.close()
                }
            }
            else -> {
                // Same cast as the list branch. It throws for a null or non-SQLiteConnection
                // argument before any statement exists.
                val _connection = _connection as SQLiteConnection
                // LIMIT 1 means at most one row is read, even if several videos share this
                // custom_key. With no ORDER BY, SQL does not define which of those duplicates is
                // returned.
                val _stmt = _connection.q0("SELECT * FROM videos WHERE custom_key = ? LIMIT 1")
                try {
                    // There is only one placeholder, so only position 1 receives a value: the key.
                    var _argIndex = 1
                    _stmt.D(_argIndex, key)
                    // All 23 positions are computed even though at most one row will be decoded.
                    // Each one is used by the single decode below.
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
                    // Declared without a value and assigned exactly once on each path of the if
                    // below, giving either a Video or null.
                    val _result: Video?
                    if (_stmt.k0()) {
                        val _tmpId: Int
                        // Same toInt() narrowing of id as in the list branch.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpCustomKey: String?
                        if (_stmt.isNull(_columnIndexOfCustomKey)) {
                            _tmpCustomKey = null
                        } else {
                            _tmpCustomKey = _stmt.V(_columnIndexOfCustomKey)
                        }
                        val _tmpTitle: String
                        // Title is read without a null check here as well.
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
                        // Nonzero means true, so a stored 1 gives true and 0 gives false.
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
                            // If this row's last_played_at converts to null, error() throws
                            // instead of the method returning null. A null return therefore always
                            // means no matching row, while a date that does not convert surfaces
                            // as an IllegalStateException.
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
                            // Same rule for created_at: a null Date throws rather than producing a
                            // Video with a missing date.
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpCreatedAt = _tmp_5
                        }
                        // Positional arguments in the same order as the list branch. A change to
                        // Video's parameters must be mirrored in both branches.
                        _result =
                            Video(_tmpId,_tmpCustomKey,_tmpTitle,_tmpDescription,_tmpSourceHost,_tmpSourceUrl,_tmpVideoUrl,_tmpVideoPath,_tmpRequestHeaders,_tmpVideoFormat,_tmpThumbnailUri,_tmpDurationMs,_tmpLastPlayingPositionMs,_tmpWatchTimeMs,_tmpCategory,_tmpResolution,_tmpIsFavorite,_tmpIsDownload,_tmpDownloadType,_tmpMeta,_tmpPlayCounter,_tmpLastPlayedAt,_tmpCreatedAt)
                    } else {
                        // No row matched the key, so the lookup yields null rather than throwing.
                        _result = null
                    }
                    // _result is the value of the try expression. The finally block closes the
                    // statement after it is computed and leaves the value unchanged.
                    _result
                } finally {
                    // Closes the statement whether a Video, null, or an exception leaves the try.
                    _stmt.close()
                }
            }
        }
}
