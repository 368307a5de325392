package searchproxy

import app.search2.SearchProxyClient
import app.core.Logger2
import app.tasks.HostLatencyTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The search proxy's host pick, run in its own coroutine scope by the client's start
 * (app.background.SearchProxyCountryBlock): the host that answers fastest becomes the base URL
 * (selectBestHost, moved here out of the R8-merged app.search2.SearchProxyHostSelectionLambda,
 * which hands it on).
 */
class ResolveDnsTask(
    private val client: SearchProxyClient,
    completion: kotlin.coroutines.Continuation<*>?,
) : ap.i_2(2, completion), kp.n_2 {

    private var scope: CoroutineScope? = null
    private var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ResolveDnsTask(client, completion).also { it.scope = value as CoroutineScope }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ResolveDnsTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 1) return Unit
        label = 1
        val outcome = (suspend { selectBestHost(scope!!, client) })
            .startCoroutineUninterceptedOrReturn(this)
        return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else Unit
    }

    companion object {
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
}
