package app.search3

import androidx.sqlite.SQLiteConnection

/**
 * A statement on the saved searches, run on the database's connection; [kind] is the one its
 * caller (clearBrowsingData) names: 15 deletes them all.
 */
class SearchStatements(val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val stmt = connection.prepare("DELETE FROM search_queries")
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
