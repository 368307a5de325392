/*
 * Keeps a list of requests waiting for a true/false answer and a stream of completed-upload
 * events. awaitRequest stores a fresh CompletableDeferred under the request's id and publishes the
 * request in requests. It then suspends until some caller completes that deferred through
 * deferredById or the timeout passes. Its finally block drops both entries on answer, timeout or
 * cancellation. removeRequest edits the separate requestFlow list, not requests.
 */
package app.request

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object RequestQueue {
    val requests = MutableStateFlow<List<PreviewHolder>>(emptyList())
    val requestState = requests
    @JvmField
    val deferredById = ConcurrentHashMap<Int, CompletableDeferred<Boolean>>()
    /**
     * Zero replay: files emitted while nobody collects are dropped.
     */
    val events = MutableSharedFlow<Any>(0)
    val eventsAlias = events
    private val scope = CoroutineScope(Dispatchers.IO)
    private val requestFlow = MutableStateFlow<List<PreviewHolder>>(emptyList())
    val requestFlowAlias = requestFlow
    fun removeRequest(request: PreviewHolder) {
        // Retry until the compare-and-set wins against concurrent writers.
        while (true) {
            val current = requestFlow.value
            val updated = current.filter { it.id != request.id }
            if (requestFlow.compareAndSet(current, updated)) break
        }
    }

    suspend fun awaitRequest(request: PreviewHolder, timeoutMs: Long): Boolean? {
        val id = request.id
        val deferred = CompletableDeferred<Boolean>()
        deferredById[id] = deferred
        requests.update { it + request }
        try {
            return withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            deferredById.remove(id)
            requests.update { list -> list.filter { it.id != id } }
        }
    }

    /** Announces a file that was received in full. */
    fun onUploadComplete(file: File) {
        scope.launch { events.emit(file) }
    }
}
