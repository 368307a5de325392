package app.history

import app.database.HostVisits
import app.dbaccess.ConnectionInitializer
import `is`.e1_2
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The history store behind the home screen's most visited websites: [store] holds them, busiest
 * host first, and [flush] reads them again from the history of the last 30 days.
 */
class HttpServiceConnection(val repository: HistoryRepository) {
    val store = e1_2(emptyList<VisitedWebsite>())
    val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Reads the hosts once as the store is built (kind 0; a deleted host's flush is kind 1).
        scope.launch(block = HistoryFlushCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Reads the hosts straight away; the callers' coroutines pass themselves as [completion] and
     * go on at once, since the read never suspends.
     */
    fun flush(completion: Continuation<*>?): Any? {
        val dao = repository.historyDao
        val since = Date(System.currentTimeMillis() - 30 * 24 * 3600 * 1000L)
        @Suppress("UNCHECKED_CAST")
        val hosts = ConnectionInitializer.runTransaction(dao.database, true, false, HostVisitsQuery(dao, since)) as List<HostVisits>
        store.value = hosts.map { VisitedWebsite(it.visits, it.time, it.host, "https://${it.host}") }
        return Unit
    }
}
