package app.database

import androidx.sqlite.SQLiteConnection

/** Deletes one saved search query by id (kind 7 of app.db.DbQueryFunction, which hands it here). */
class SearchQueryDelete(val key: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val connection = value as SQLiteConnection
        val sql = "DELETE FROM search_queries WHERE id = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, this.key.toLong())
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
