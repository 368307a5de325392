package app.database

import app.db.entity.SearchQuery
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/**
 * The saved search queries matching a LIKE pattern, newest first (the search-queries DAO's doSuggestions).
 * (Body of the merged app.data.LocalQueryFunction, kind else (not 6), moved into its own class.)
 */
class SearchQuerySuggestions(private val boundArg: Any?, private val boundTarget: Any?, private val intArg: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val pattern = boundArg as String
        val service = boundTarget as ScopedService
        val SQL2 = "SELECT * FROM search_queries WHERE query LIKE ? ORDER BY visited_at DESC LIMIT ?"
        val sqLiteConnection2 = p as androidx.sqlite.SQLiteConnection
        val statement = sqLiteConnection2.q0(SQL2)
        return try {
            // The pattern is bound as given, so any LIKE wildcards must already be in
            // it.
            statement.D(1, pattern)
            // At most intArg rows, newest visited_at first.
            statement.d(2, intArg.toLong())
            val idIndex = u3_2.q(statement, "id")
            val queryIndex = u3_2.q(statement, "query")
            val visitsIndex = u3_2.q(statement, "visits")
            val visitedAtIndex = u3_2.q(statement, "visited_at")
            val queries = ArrayList<SearchQuery>()
            while (statement.k0()) {
                val id = statement.getLong(idIndex).toInt()
                val query = statement.V(queryIndex)
                val visits = statement.getLong(visitsIndex).toInt()
                val visitedAtValue =
                    if (statement.isNull(visitedAtIndex)) null else statement.getLong(visitedAtIndex)
                val dateConverters = service.dateConverters
                // A NULL visited_at aborts the query with an exception.
                val visitedAt = Converters.toDate(visitedAtValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                queries.add(
                    SearchQuery(
                        id,
                        query,
                        visits,
                        visitedAt
                    )
                )
            }
            queries
        } finally {
            // Runs on every path, including the exception for a NULL date above.
            statement.close()
        }
    }
}
