package searchproxy

import app.search2.SearchProxyClient
import app.search2.SearchProxyHostSelectionLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The search proxy's host pick, run in its own coroutine scope by the client's start
 * (app.background.SearchProxyCountryBlock): the host that answers fastest becomes the base URL
 * (SearchProxyHostSelectionLambda.selectBestHost).
 */
class ResolveDnsTask(
    private val client: SearchProxyClient,
    completion: yo.c_2?,
) : ap.i_2(2, completion), kp.n_2 {

    private var scope: CoroutineScope? = null
    private var label = 0

    override fun create(value: Any?, completion: yo.c_2): kotlin.coroutines.Continuation<Unit> =
        ResolveDnsTask(client, completion).also { it.scope = value as CoroutineScope }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as yo.c_2) as ResolveDnsTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 1) return Unit
        label = 1
        val outcome = (suspend { SearchProxyHostSelectionLambda().selectBestHost(scope!!, client) })
            .startCoroutineUninterceptedOrReturn(this)
        return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else Unit
    }
}
