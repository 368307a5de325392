/*
 * Runs one of two queries keyed by folderId on the androidx.sqlite connection passed to invoke.
 * Variant 0 returns the bookmarks whose folder_id equals folderId, sorted by position. Any other
 * variant reads bookmark_folders by id and returns that BookmarksFolder, or null when no row
 * matches. Both paths pass folderId as a Long with index 1, map date columns through
 * database.dateConverters, throw if a required date comes back null, and close the statement in
 * finally.
 */
package app.database

import o9.*
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import com.google.android.gms.internal.measurement.u3_2
import java.util.Date

/**
 * folderId fills the single placeholder in both queries: it is matched against folder_id in
 * variant 0 and against the folder's own id otherwise.
 */
class BookmarkQuery(
    @JvmField val folderId: Int,
    @JvmField val database: BookmarkDao,
    @JvmField val variant: Int,
) : kp.k_2 {
    override fun invoke(
        o: Any?,
    ): Any?
    = when(variant) {
        0 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            // position ASC sets the list order, but rows with equal position have no defined order
            // relative to each other.
            val _sql: String = "SELECT * FROM bookmarks WHERE folder_id = ? ORDER BY position ASC"
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.q0(_sql)
            try {
                // SQLite placeholder indexes start at 1, so the single ? takes index 1.
                var _argIndex: Int = 1
                _stmt.d(_argIndex, folderId.toLong())
                val _columnIndexOfId: Int = u3_2.q(_stmt, "id")
                val _columnIndexOfFolderId: Int = u3_2.q(_stmt, "folder_id")
                val _columnIndexOfTitle: Int = u3_2.q(_stmt, "title")
                val _columnIndexOfUrl: Int = u3_2.q(_stmt, "url")
                val _columnIndexOfLastVisitAt: Int = u3_2.q(_stmt, "last_visit_at")
                val _columnIndexOfVisits: Int = u3_2.q(_stmt, "visits")
                val _columnIndexOfPosition: Int = u3_2.q(_stmt, "position")
                val _columnIndexOfCreatedAt: Int = u3_2.q(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int = u3_2.q(_stmt, "updated_at")
                // Stays empty when no bookmark has this folder_id, so the caller gets an empty
                // list and not null.
                val _result: MutableList<Bookmark> = mutableListOf()
                while (_stmt.k0()) {
                    val _item: Bookmark
                    val _tmpId: Int
                    // Ids, visits and positions are read as Long and narrowed with toInt, which
                    // keeps only the low 32 bits.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpFolderId: Int
                    _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.V(_columnIndexOfTitle)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.V(_columnIndexOfUrl)
                    val _tmpLastVisitAt_: Long?
                    if (_stmt.isNull(_columnIndexOfLastVisitAt)) {
                        _tmpLastVisitAt_ = null
                    } else {
                        _tmpLastVisitAt_ = _stmt.getLong(_columnIndexOfLastVisitAt)
                    }
                    val _tmpLastVisitAt: Date?
                    _tmpLastVisitAt = database.dateConverters.toDate(_tmpLastVisitAt_)
                    // last_visit_at is read as nullable but treated as required. If toDate returns
                    // null for it, error() throws IllegalStateException, and one such row fails
                    // the whole list.
                    if (_tmpLastVisitAt == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val _tmpVisits: Int
                    _tmpVisits = _stmt.getLong(_columnIndexOfVisits).toInt()
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpCreatedAt_: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_ = null
                    } else {
                        _tmpCreatedAt_ = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmpCreatedAt: Date?
                    _tmpCreatedAt = database.dateConverters.toDate(_tmpCreatedAt_)
                    if (_tmpCreatedAt == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val _tmpUpdatedAt_: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_ = null
                    } else {
                        _tmpUpdatedAt_ = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    val _tmpUpdatedAt: Date?
                    _tmpUpdatedAt = database.dateConverters.toDate(_tmpUpdatedAt_)
                    if (_tmpUpdatedAt == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    _item = Bookmark(_tmpId, _tmpFolderId, _tmpTitle, _tmpUrl, _tmpLastVisitAt,
                            _tmpVisits, _tmpPosition, _tmpCreatedAt, _tmpUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The argument must be an SQLiteConnection, otherwise ClassCastException is thrown before the
            // query is prepared.
            val _connection = o as androidx.sqlite.SQLiteConnection
            // Every variant other than 0 takes this path.
            val _sql: String = "SELECT * FROM bookmark_folders WHERE id = ?"
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.q0(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.d(_argIndex, folderId.toLong())
                val _columnIndexOfId: Int = u3_2.q(_stmt, "id")
                val _columnIndexOfName: Int = u3_2.q(_stmt, "name")
                val _columnIndexOfIsPrivate: Int = u3_2.q(_stmt, "is_private")
                val _columnIndexOfPosition: Int = u3_2.q(_stmt, "position")
                val _columnIndexOfCreatedAt: Int = u3_2.q(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int = u3_2.q(_stmt, "updated_at")
                val _result: BookmarksFolder?
                if (_stmt.k0()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.V(_columnIndexOfName)
                    val _tmpIsPrivate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
                    // A stored 0 gives false, and values such as 1 gives true.
                    _tmpIsPrivate = _tmp != 0
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpCreatedAt_: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_ = null
                    } else {
                        _tmpCreatedAt_ = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmpCreatedAt: Date?
                    _tmpCreatedAt = database.dateConverters.toDate(_tmpCreatedAt_)
                    // Unlike the no-match case, a matched row whose created_at or updated_at
                    // converts to null throws rather than returning null.
                    if (_tmpCreatedAt == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val _tmpUpdatedAt_: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_ = null
                    } else {
                        _tmpUpdatedAt_ = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    val _tmpUpdatedAt: Date?
                    _tmpUpdatedAt = database.dateConverters.toDate(_tmpUpdatedAt_)
                    if (_tmpUpdatedAt == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    _result = BookmarksFolder(_tmpId, _tmpName, _tmpIsPrivate, _tmpPosition,
                            _tmpCreatedAt, _tmpUpdatedAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Runs whether a folder was found, none was, or a date check threw.
                _stmt.close()
            }
        }
    }
}
