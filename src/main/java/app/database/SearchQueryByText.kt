package app.database

import app.db.entity.SearchQuery
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/**
 * The saved search query with exactly this text, or null (the search-queries DAO's lookup).
 * (Body of the merged app.callbacks.SwitchLambda, kind 20, moved into its own class.)
 */
class SearchQueryByText(private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val queryText = first as String
        val searchQueryDao = second as ScopedService
        val connection = arg as androidx.sqlite.SQLiteConnection
        val sql = "SELECT * FROM search_queries WHERE query = ?"
        val statement = connection.q0(sql)
        return try {
            statement.D(1, queryText)
            val idIndex = u3_2.q(statement, "id")
            val queryIndex = u3_2.q(statement, "query")
            val visitsIndex = u3_2.q(statement, "visits")
            val visitedAtIndex = u3_2.q(statement, "visited_at")
            val result = if (statement.k0()) {
                SearchQuery(
                    id = statement.getLong(idIndex).toInt(),
                    query = statement.V(queryIndex),
                    visits = statement.getLong(visitsIndex).toInt(),
                    visitedAt = searchQueryDao.dateConverters.toDate(if (statement.isNull(visitedAtIndex)) null else statement.getLong(visitedAtIndex))
                        ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                )
            } else {
                null
            }
            result
        } finally {
            statement.close()
        }
    }
}
