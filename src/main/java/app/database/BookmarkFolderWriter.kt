/*
 * Runs one write for a single BookmarksFolder on the connection given to invoke, and variant picks
 * the adapter. Variant 0 uses bookmarkInsertionAdapter, 1 uses the EntityInsertAdapter in
 * writeQueue.i and falls back to writeQueue.z, 2 uses folderDeletionAdapter, and any other value
 * uses folderUpdateAdapter.
 */
package app.database

import android.database.SQLException
import app.db.entity.BookmarksFolder

class BookmarkFolderWriter(
    @JvmField val database: BookmarkDao,
    @JvmField val folder: BookmarksFolder,
    @JvmField val variant: Int,
) : kp.k_2 {
    override fun invoke(
        o: Any?,
    ): Any?
    = when(variant) {
        0 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            // The value D returns becomes the result of invoke.
            database.bookmarkInsertionAdapter.D(_connection, folder)
        }

        1 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            // An insert that breaks a unique constraint falls back to an update.
            try {
                (database.writeQueue.i as EntityInsertAdapter).D(_connection, folder)
            } catch (_exception: SQLException) {
                val _message: String? = _exception.message
                // "unique" matches in any case, as in "UNIQUE constraint failed", while the digit
                // strings must match exactly. A null or non-matching message rethrows the error,
                // and after the fallback the result is -1L rather than a value from D.
                if (_message != null && (_message.contains("unique", true) || _message.contains("2067", false) || _message.contains("1555", false))) {
                    (database.writeQueue.z as EntityDeleteOrUpdateAdapter).E(_connection, folder)
                    -1L
                } else {
                    throw _exception
                }
            }
        }

        2 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            database.folderDeletionAdapter.E(_connection, folder)
            Unit
        }

        else -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            database.folderUpdateAdapter.E(_connection, folder)
            Unit
        }
    }
}
