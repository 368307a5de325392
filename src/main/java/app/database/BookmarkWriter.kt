/*
 * Applies one write for a single Bookmark on the connection passed to invoke. Variant 0 goes to
 * bookmarkUpdateAdapter and returns Unit, 1 goes to folderInsertionAdapter and returns what D
 * returns, and any other value goes to bookmarkDeletionAdapter and returns Unit.
 */
package app.database

import app.db.entity.Bookmark

class BookmarkWriter(
    @JvmField val database: BookmarkDao,
    @JvmField val bookmark: Bookmark,
    @JvmField val variant: Int,
) : kp.k_2 {
    override fun invoke(
        o: Any?,
    ): Any?
    = when(variant) {
        0 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            database.bookmarkUpdateAdapter.E(_connection, bookmark)
            Unit
        }

        1 -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            database.folderInsertionAdapter.D(_connection, bookmark)
        }

        else -> {
            val _connection = o as androidx.sqlite.SQLiteConnection
            database.bookmarkDeletionAdapter.E(_connection, bookmark)
            Unit
        }
    }
}
