package app.tasks

import app.search2.SearchProxyClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One search proxy host with the time it took to answer, in ms; SearchProxyHostSelectionLambda
 * runs one per host on IO and keeps the fastest. A host that cannot be reached takes
 * Long.MAX_VALUE, so it is picked only when no host answers. (Kind 27 of a merged task class whose
 * body is not in the tree; written from that caller: it asks the host through the client's own
 * HTTP client.)
 */
class HostLatencyTask(
    private val host: String,
    private val owner: SearchProxyClient,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Pair<String, Long> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, Long> {
        val start = System.currentTimeMillis()
        val latency = try {
            val request = Request.Builder().url("https://$host/").head().build()
            (owner.lazyClient.value as OkHttpClient).newCall(request).execute().close()
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
        return host to latency
    }
}
