package app.history

import androidx.sqlite.SQLiteConnection

/** Deletes one history row by id (kind 6 of app.db.DbQueryFunction, which hands it here). */
class HistoryEntryDelete(val key: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val connection = value as SQLiteConnection
        val sql = "DELETE FROM history WHERE id = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, this.key.toLong())
            // Runs the delete; an id with no matching row deletes nothing and raises no error.
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
