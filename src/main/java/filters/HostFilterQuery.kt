package filters

import app.database.Converters
import app.database.ScopedFeature
import app.db.entity.HistoryEntry
import com.google.android.gms.internal.measurement.u3_2
import o9.*

/**
 * The newest history rows whose host is none of [hosts]: [query] holds one placeholder per host
 * ([count] of them) and then the row limit, bound to [limit] (HistoryQueryCoroutine's home
 * history).
 */
class HostFilterQuery(
    val query: String,
    val hosts: List<String>,
    val count: Int,
    val dao: ScopedFeature,
    val limit: Int
) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val statement = (connection as o9.a_2).q0(query)
        try {
            var index = 1
            for (host in hosts) {
                statement.D(index, host)
                index++
            }
            statement.d(count + 1, limit.toLong())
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
        } finally {
            statement.close()
        }
    }
}
