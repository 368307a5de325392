package filters

import app.database.ScopedFeature
import app.dispatch3.HistoryQuery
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
        val statement = (connection as androidx.sqlite.SQLiteConnection).q0(query)
        try {
            var index = 1
            for (host in hosts) {
                statement.D(index, host)
                index++
            }
            statement.d(count + 1, limit.toLong())
            return HistoryQuery.readRows(statement)
        } finally {
            statement.close()
        }
    }
}
