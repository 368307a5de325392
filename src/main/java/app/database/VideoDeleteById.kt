package app.database

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the video row with this id: the videos DAO's deleteById.
 * (Body of the merged app.db.DbQueryFunction, kind 8, moved into its own class.)
 */
class VideoDeleteById(val key: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val connection = value as SQLiteConnection
        val sql = "DELETE FROM videos WHERE id = ?"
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
