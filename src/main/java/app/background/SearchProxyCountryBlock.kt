package app.background

import app.core.Logger2
import app.search2.SearchProxyClient
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import searchproxy.ResolveDnsTask

/**
 * The search proxy client's start: finds the country code (stored, else from the IP address), then resolves the proxy hosts.
 * (Variant 12 of app.background.BackgroundWorker, moved into its own class.)
 */
class SearchProxyCountryBlock(
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        SearchProxyCountryBlock(target, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SearchProxyCountryBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val client = payload as SearchProxyClient
        val serverApi = client.serverApi
        val status = zo.a_2.COROUTINE_SUSPENDED
        val state = resumeIndex
        // Label 3 resumes after the DNS task. A failure it carries is logged, and the
        // block still ends with Unit.
        if (state == 3) {
            try {
                uo.r_2.p(result)
            } catch (e: Exception) {
                Logger2.e("SearchProxyClient", "Failed to resolve DNS", e)
            }
            return uo.e0_2.a
        }
        // Labels 0 to 2 are the country code steps and label 3 is the DNS step. Any other
        // value means the coroutine was resumed without being started.
        if (state != 0 && state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) uo.r_2.p(result)
        // Across suspensions the client is kept in target. owner is the instance that
        // receives the country code.
        val owner = if (state == 0) client else target as SearchProxyClient
        // First the stored country code, then the one looked up from the IP address.
        try {
            var countryCode: String?
            if (state == 2) {
                uo.r_2.p(result)
                countryCode = result as String?
            } else {
                val saved: Any?
                if (state == 0) {
                    this.target = client
                    this.resumeIndex = 1
                    saved = (suspend { serverApi.getSavedCountryCode() }).startCoroutineUninterceptedOrReturn(this)
                    if (saved === status) return status
                } else {
                    uo.r_2.p(result)
                    saved = result
                }
                countryCode = saved as String?
                if (countryCode == null) {
                    this.target = owner
                    this.resumeIndex = 2
                    val fromIp = (suspend { serverApi.getCountryCodeFromIp() }).startCoroutineUninterceptedOrReturn(this)
                    if (fromIp === status) return status
                    countryCode = fromIp as String?
                }
            }
            owner.countryCode = countryCode
            Logger2.d("SearchProxyClient", "Got country code: " + client.countryCode, null)
        } catch (e: Exception) {
            // A failure in either lookup is logged and countryCode is left as it was. DNS
            // resolution below still runs.
            Logger2.e("SearchProxyClient", "Failed to get country code", e)
        }
        try {
            this.target = null
            this.resumeIndex = 3
            var outcome = fs.c0_2.o(ResolveDnsTask(client, null), this)
            // Any result that is not COROUTINE_SUSPENDED is replaced by Unit, so this
            // block reports Unit whatever the DNS task returns.
            if (outcome !== zo.a_2.COROUTINE_SUSPENDED) {
                outcome = uo.e0_2.a
            }
            if (outcome === status) return status
            return uo.e0_2.a
        } catch (e: Exception) {
            Logger2.e("SearchProxyClient", "Failed to resolve DNS", e)
        }
        return uo.e0_2.a
    }
}
