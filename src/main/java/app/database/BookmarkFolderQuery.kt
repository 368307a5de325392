/*
 * Reads every row of bookmark_folders through the androidx.sqlite connection passed as the single
 * invoke argument, and variant picks the shape of the result. Variant 0 maps each row to a
 * BookmarksFolder and returns them as a list. Any other variant walks the same statement twice: it
 * first gathers folder ids into _collectionBookmarks, then lets database.loadBookmarksForFolders
 * fill that collection on the same connection, and finally pairs each folder with its list as a
 * FolderWithBookmarks. Date columns pass through database.dateConverters, and both branches close
 * the statement in finally whatever the outcome.
 */
package app.database

import o9.*
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.db.entity.FolderWithBookmarks
import com.google.android.gms.internal.measurement.u3_2
import java.util.Date

class BookmarkFolderQuery(
    @JvmField val variant: Int,
    @JvmField val database: BookmarkDao,
) : kp.k_2 {
    /**
     * Returns Any? because the branches yield lists with different element types, so a caller must
     * cast according to the variant it was built with.
     */
    override fun invoke(
        o: Any?,
    ): Any?
    = when(variant) {
        0 -> {
            // The argument must be an SQLiteConnection. Anything else fails here with ClassCastException
            // before any SQL runs.
            val _connection = o as androidx.sqlite.SQLiteConnection
            // The SQL has no ORDER BY, so the list follows whatever row order SQLite produces, not
            // the position column.
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.q0("SELECT * FROM bookmark_folders")
            try {
                // Each index comes from u3_2.q with a column name and is reused for every row, so
                // the lookups run once per query rather than once per row.
                val _columnIndexOfId: Int =
                    u3_2.q(_stmt, "id")
                val _columnIndexOfName: Int =
                    u3_2.q(_stmt, "name")
                val _columnIndexOfIsPrivate: Int =
                    u3_2.q(_stmt, "is_private")
                val _columnIndexOfPosition: Int =
                    u3_2.q(_stmt, "position")
                val _columnIndexOfCreatedAt: Int =
                    u3_2.q(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int =
                    u3_2.q(_stmt, "updated_at")
                val _result: MutableList<BookmarksFolder> = ArrayList<BookmarksFolder>()
                while (_stmt.k0()) {
                    val _tmpId: Int
                    // getLong followed by toInt keeps only the low 32 bits, e.g. 4294967297
                    // becomes 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.V(_columnIndexOfName)
                    val _tmpIsPrivate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
                    // A stored 0 gives false, and values such as 1 or 2 give true.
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
                    // A null Date makes error() throw IllegalStateException, which aborts the
                    // whole query with no partial list returned; the finally block still closes
                    // the statement.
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
                    _result.add(BookmarksFolder(_tmpId, _tmpName, _tmpIsPrivate, _tmpPosition, _tmpCreatedAt, _tmpUpdatedAt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // Every variant other than 0 lands here, and the result is a
            // List<FolderWithBookmarks>.
            val _connection = o as androidx.sqlite.SQLiteConnection
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.q0("SELECT * FROM bookmark_folders")
            try {
                val _columnIndexOfId: Int =
                    u3_2.q(_stmt, "id")
                val _columnIndexOfName: Int =
                    u3_2.q(_stmt, "name")
                val _columnIndexOfIsPrivate: Int =
                    u3_2.q(_stmt, "is_private")
                val _columnIndexOfPosition: Int =
                    u3_2.q(_stmt, "position")
                val _columnIndexOfCreatedAt: Int =
                    u3_2.q(_stmt, "created_at")
                val _columnIndexOfUpdatedAt: Int =
                    u3_2.q(_stmt, "updated_at")
                val _collectionBookmarks: v.q_2<MutableList<Bookmark>> =
                    v.q_2<MutableList<Bookmark>>()
                // First pass collects the folder ids, then their bookmarks are loaded at once.
                while (_stmt.k0()) {
                    val _key: Long
                    _key = _stmt.getLong(_columnIndexOfId)
                    // A fresh empty ArrayList is passed to h only when f(_key) is negative;
                    // otherwise h is not called for that row.
                    if (_collectionBookmarks.f(_key) < 0) {
                        _collectionBookmarks.h(_key, ArrayList<Bookmark>())
                    }
                }
                // reset lets the second loop read the same rows again from the start, and the
                // column indexes found earlier stay valid.
                _stmt.reset()
                // Runs on the same connection while this statement is still open. It has to come
                // after the first loop has gathered the ids and before the second loop reads the
                // lists.
                database.loadBookmarksForFolders(_connection, _collectionBookmarks)
                val _result: MutableList<FolderWithBookmarks> = ArrayList<FolderWithBookmarks>()
                while (_stmt.k0()) {
                    val _item: FolderWithBookmarks
                    val _tmpFolder: BookmarksFolder
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.V(_columnIndexOfName)
                    val _tmpIsPrivate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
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
                    _tmpFolder = BookmarksFolder(_tmpId, _tmpName, _tmpIsPrivate, _tmpPosition, _tmpCreatedAt, _tmpUpdatedAt)
                    val _tmpBookmarksCollection: MutableList<Bookmark>
                    val _key_1: Long
                    // The id is read again as a Long rather than taken from _tmpId, so the key
                    // matches the Long used in the first loop even where toInt changed the value.
                    _key_1 = _stmt.getLong(_columnIndexOfId)
                    // checkNotNull throws IllegalStateException if d returns null for this id; the
                    // first loop passed an entry to h for each id it read.
                    _tmpBookmarksCollection = checkNotNull(_collectionBookmarks.d(_key_1))
                    _item = FolderWithBookmarks(_tmpFolder, _tmpBookmarksCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
