/*
 * Produces a data source on demand, picked by variant. With variant 0 it returns a Room flow on
 * the history table that runs its query again whenever Room reports that table as changed, leaving
 * out rows whose host is in a fixed list of search-engine hosts. Any other variant returns the
 * result of getRecentVideos(20) on the videos repository. The caller must pass a source of the
 * repository type matching the variant, or the cast throws ClassCastException.
 */
package app.main

import androidx.room.coroutines.createFlow
import app.dispatch3.HistoryQuery
import com.google.android.gms.internal.play_billing.o1_2
import filters.HostFilterQuery
import app.history.HistoryRepository
import app.video.repository.VideosRepository

class HistoryQueryCoroutine(val source: Any, val variant: Int) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        if (this.variant == 0) {
            val repository = source as HistoryRepository
            // A fixed list of three hosts, so the host-filtering SQL branch is the one that builds
            // the flow.
            val excludedHosts: List<String> = listOf(
                "www.google.com",
                "www.google.de",
                "www.startpage.com"
            )
            val dao = repository.historyDao
            if (excludedHosts.isEmpty()) {
                return createFlow(dao.database, false, arrayOf("history")) { HistoryQuery(20, 0, dao)(it) }
            } else {
                val sb = StringBuilder()
                sb.append("\n    SELECT * FROM history \n    WHERE host NOT IN (")
                val n: Int = excludedHosts.size
                // one bind placeholder per excluded host
                o1_2.h(n, sb)
                // The finished SQL has n host placeholders inside NOT IN, followed by a LIMIT
                // placeholder, newest visits first; with three hosts that makes four bind slots.
                // The query text, the host list, n, the dao and the value 5 all go to
                // HostFilterQuery.
                val query = sb.append(") ")
                    .append("\n")
                    .append("    ORDER BY visited_at DESC ")
                    .append("\n")
                    .append("    LIMIT ")
                    .append("?")
                    .append("\n")
                    .toString()
                return createFlow(dao.database, false, arrayOf("history")) { HostFilterQuery(query, excludedHosts, n, dao, 5)(it) }
            }
        }
        // Any variant other than 0 lands here, so source must be a VideosRepository.
        return (source as VideosRepository).getRecentVideos(20)
    }
}
