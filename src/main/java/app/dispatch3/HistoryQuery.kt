package app.dispatch3

import app.database.Converters
import app.database.ScopedFeature
import app.db.entity.HistoryEntry
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/** One page of the history, newest visit first: [limit] rows after the first [offset]. */
class HistoryQuery(val limit: Int, val offset: Int, val dao: ScopedFeature) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val statement = (connection as androidx.sqlite.SQLiteConnection).q0("SELECT * FROM history ORDER BY visited_at DESC LIMIT ? OFFSET ?")
        try {
            statement.d(1, limit.toLong())
            statement.d(2, offset.toLong())
            return readRows(statement)
        } finally {
            statement.close()
        }
    }

    companion object {
        /** Reads every history row the statement steps through, in its order. */
        fun readRows(statement: androidx.sqlite.SQLiteStatement): List<HistoryEntry> {
            val idIndex = u3_2.q(statement, "id")
            val titleIndex = u3_2.q(statement, "title")
            val urlIndex = u3_2.q(statement, "url")
            val hostIndex = u3_2.q(statement, "host")
            val sessionTimeIndex = u3_2.q(statement, "session_time")
            val visitedAtIndex = u3_2.q(statement, "visited_at")
            val entries = ArrayList<HistoryEntry>()
            while (statement.k0()) {
                entries.add(
                    HistoryEntry(
                        statement.getLong(idIndex).toInt(),
                        statement.V(titleIndex),
                        statement.V(urlIndex),
                        if (statement.isNull(hostIndex)) null else statement.V(hostIndex),
                        if (statement.isNull(sessionTimeIndex)) null else statement.getLong(sessionTimeIndex),
                        Converters.toDate(statement.getLong(visitedAtIndex))!!,
                    )
                )
            }
            return entries
        }
    }
}
