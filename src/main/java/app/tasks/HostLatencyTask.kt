package app.tasks

import app.search2.SearchProxyClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Measures how fast a search proxy host answers its /ping (in ms; Long.MAX_VALUE when it does not
 * answer), for the client's host pick. (Kind 27 of the R8-merged app.measurement.SuspendTask,
 * moved into its own class; the merged class hands it on.)
 */
class HostLatencyTask(
    private val host: String?,
    private val proxySearchClient: SearchProxyClient,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Pair<String?, Long> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String?, Long> = measure(host, proxySearchClient)

    companion object {
        @JvmStatic
        fun measure(host: String?, proxySearchClient: SearchProxyClient): Pair<String?, Long> {
            // Long.MAX_VALUE stands for no measurement, so any failed or unreachable host
            // ranks slower than every measured one.
            var longValue = Long.MAX_VALUE
            try {
                val url = "https://$host/ping"
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                val request = requestBuilder.build()
                // Timing covers sending the request and receiving the response status.
                // Unsuccessful responses keep the maximum.
                val currentTimeMillis = System.currentTimeMillis()
                val execute =
                    (proxySearchClient.lazyClient.value as OkHttpClient).newCall(request)
                        .execute()
                val successful: Boolean
                try {
                    successful = execute.isSuccessful
                } catch (th: Throwable) {
                    runCatching { execute.close() }.exceptionOrNull()?.let { th.addSuppressed(it) }
                    throw th
                }
                if (!successful) {
                    execute.close()
                } else {
                    execute.close()
                    // Example: a start at 1000 ms and a finish at 1180 ms gives a latency of
                    // 180.
                    longValue = System.currentTimeMillis() - currentTimeMillis
                }
            } catch (e: Exception) {
                // An unreachable host keeps the maximum latency
            }
            return Pair(host, longValue)
        }
    }
}
