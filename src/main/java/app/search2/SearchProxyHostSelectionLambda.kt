package app.search2

import app.core.Logger2
import app.tasks.HostLatencyTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SearchProxyHostSelectionLambda {
    /**
     * Probes every host concurrently on IO and keeps the one with the lowest latency. If there are
     * no results, the first host is used.
     */
    suspend fun selectBestHost(scope: CoroutineScope, owner: SearchProxyClient) {
        val startTime = System.currentTimeMillis()
        val results = SearchProxyClient.hosts.map { host ->
            scope.async(Dispatchers.IO, block = HostLatencyTask(host, owner, null, 27))
        }
        // Each result pairs a host with its measured latency
        val bestHost = results.awaitAll().minByOrNull {
            it.second
        }?.first ?: SearchProxyClient.hosts.first()

        val duration = System.currentTimeMillis() - startTime
        Logger2.d("SearchProxyClient", "Best host: $bestHost found in ${duration}ms", null)
        // Takes effect only if this runs before the lazy service is first built.
        owner.baseUrl = "https://$bestHost"
    }
}
