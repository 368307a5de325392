package app.database

import app.db.entity.SearchQuery
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/**
 * Inserts a saved search query (the search-queries DAO's insert).
 * (Body of the merged app.callbacks.SwitchLambda, kind 19, moved into its own class.)
 */
class SearchQueryInsert(private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val searchQueryDao = first as ScopedService
        val searchQuery = second as SearchQuery
        val connection = arg as androidx.sqlite.SQLiteConnection
        val insertAdapter = searchQueryDao.insertAdapter
        // An id of 0 is inserted as NULL. A row that hits a constraint is skipped silently,
        // with no update and no error.
        val sql = "INSERT OR IGNORE INTO `search_queries` (`id`,`query`,`visits`,`visited_at`) VALUES (nullif(?, 0),?,?,?)"
        connection.q0(sql).use { statement ->
            insertAdapter.m(statement, searchQuery)
            statement.k0()
        }
        return Unit
    }
}
