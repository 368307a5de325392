package app.billing

import kotlinx.coroutines.flow.MutableStateFlow

/** Puts the pro flag into BillingManager's pro state (kind 3 of ads.whale.ToggleLoadingCoroutine, which hands it here). */
class ProStatusWrite(
    @JvmField val target: BillingManager,
    @JvmField val flag: Boolean,
    completion: kotlin.coroutines.Continuation<Any?>?
) : ap.i_2(2, completion), kp.n_2 {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ProStatusWrite(target, flag, completion as kotlin.coroutines.Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ProStatusWrite).invokeSuspend(Result.success(Unit))
        return uo.e0_2.a
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val value = target.lazyStateFlow.value
        val flagValue = this.flag
        @Suppress("UNCHECKED_CAST")
        val stateFlow = value as MutableStateFlow<Any?>
        // The flag is written whatever the flow held (updateState with no expected value).
        stateFlow.value = flagValue
        return uo.e0_2.a
    }
}
