package app.database

import app.db.entity.HistoryEntry
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/**
 * The history rows whose host or title match a LIKE pattern, newest first (the history DAO's getQuerySuggestions).
 * (Body of the merged app.data.LocalQueryFunction, kind 6, moved into its own class.)
 */
class HistorySuggestions(private val boundArg: Any?, private val boundTarget: Any?, private val intArg: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val pattern = boundArg as String
        val feature = boundTarget as ScopedFeature
        val SQL3 =
            "SELECT * FROM history WHERE host LIKE ? OR title like ? ORDER BY visited_at DESC LIMIT ?"
        val sqLiteConnection3 = p as androidx.sqlite.SQLiteConnection
        val statement = sqLiteConnection3.q0(SQL3)
        return try {
            // The same pattern is bound twice, so a row matches if either host or
            // title matches it.
            statement.D(1, pattern)
            statement.D(2, pattern)
            statement.d(3, intArg.toLong())
            val idIndex = u3_2.q(statement, "id")
            val titleIndex = u3_2.q(statement, "title")
            val urlIndex = u3_2.q(statement, "url")
            val hostIndex = u3_2.q(statement, "host")
            val sessionTimeIndex = u3_2.q(statement, "session_time")
            val visitedAtIndex = u3_2.q(statement, "visited_at")
            val entries = ArrayList<HistoryEntry>()
            while (statement.k0()) {
                val id = statement.getLong(idIndex).toInt()
                val title = statement.V(titleIndex)
                val url = statement.V(urlIndex)
                // host and session_time may be NULL and stay null; only visited_at is
                // required.
                val host = if (statement.isNull(hostIndex)) null else statement.V(hostIndex)
                val sessionTime =
                    if (statement.isNull(sessionTimeIndex)) null else statement.getLong(sessionTimeIndex)
                val visitedAtValue =
                    if (statement.isNull(visitedAtIndex)) null else statement.getLong(visitedAtIndex)
                val dateConverters = feature.dateConverters
                val visitedAt = Converters.toDate(visitedAtValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                entries.add(
                    HistoryEntry(
                        id,
                        title,
                        url,
                        host,
                        sessionTime,
                        visitedAt
                    )
                )
            }
            entries
        } finally {
            // Runs on every path, including the exception for a NULL visited_at.
            statement.close()
        }
    }
}
