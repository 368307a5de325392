package app.billing

import com.android.billingclient.api.Purchase
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Handles one updated purchase (variant 7 of app.background.BackgroundWorker, which hands it here). */
class PurchaseHandleBlock(
    @JvmField val target: BillingManager,
    @JvmField val payload: Purchase,
    completion: yo.c_2?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: yo.c_2): kotlin.coroutines.Continuation<Unit> =
        PurchaseHandleBlock(target, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as yo.c_2) as PurchaseHandleBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val status = zo.a_2.COROUTINE_SUSPENDED
        when (resumeIndex) {
            0 -> {
                uo.r_2.p(result)
                this.resumeIndex = 1
                if ((suspend { target.handlePurchase(payload) }).startCoroutineUninterceptedOrReturn(this) === status) {
                    return status
                }
            }
            1 -> uo.r_2.p(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return uo.e0_2.a
    }
}
