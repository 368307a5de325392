/*
 * Adds one to a search query's visits and sets visited_at to timestamp for the row with this id;
 * the statement is closed even on failure.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import callback.Callback2
import o9.*

class SearchQueryVisitUpdate(val timestamp: Long, val id: Int) : Callback2 {
    override fun invoke(connection: Any) {
        val execute = connection as SQLiteConnection
        val stmt = execute.q0(
            "UPDATE search_queries SET visits = visits + 1, visited_at = ? WHERE id = ?",
        )
        try {
            stmt.d(1, timestamp)
            stmt.d(2, id.toLong())
            stmt.k0()
        } finally {
            stmt.close()
        }
    }
}
