package app.history

import app.database.Converters
import app.database.HostVisits
import app.database.ScopedFeature
import java.util.Date

/** The busiest hosts of the history since a date (case 18 of app.callbacks.SwitchLambda, which hands it here). */
class HostVisitsQuery(val first: ScopedFeature, val second: Date) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val historyDao = first
        val since = second

        val connection = arg as androidx.sqlite.SQLiteConnection

        // Each visit adds at most 600 to time, and a NULL session_time adds 0. Positions 0, 1
        // and 2 below follow the column order here.
        val sql = "SELECT host, count(*) as visits, SUM(min(COALESCE(session_time, 0), 600)) AS time FROM history WHERE host IS NOT NULL AND visited_at > ? GROUP BY host ORDER BY visits DESC LIMIT ?;"

        val statement = connection.prepare(sql)

        try {
            val sinceValue = Converters.toMillis(since)
            // A date that converts to null is bound as SQL NULL. visited_at > NULL is never
            // true, so the list comes back empty.
            if (sinceValue == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, sinceValue)
            }
            // At most 20 hosts are returned, busiest first.
            statement.bindLong(2, 20L)

            val list = ArrayList<HostVisits>()
            while (statement.step()) {
                list.add(
                    HostVisits(
                        host = statement.getText(0),
                        visits = statement.getLong(1).toInt(),
                        time = statement.getLong(2).toInt()
                    )
                )
            }
            return list
        } finally {
            statement.close()
        }
    }
}
