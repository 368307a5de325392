package app.background

import app.core.Logger2
import app.core2.SimpleInitializer
import app.core2.SimpleInitializer2
import startup.InitializationListener

/**
 * The start-up initializer's 10-second timeout: marks start-up done and tells the listener which steps had not reported.
 * (Variant 21 of app.background.BackgroundWorker, moved into its own class.)
 */
class InitTimeoutBlock(
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        InitTimeoutBlock(target, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as InitTimeoutBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val initializer = target as SimpleInitializer
        val status = zo.a_2.COROUTINE_SUSPENDED
        when (resumeIndex) {
            0 -> {
                uo.r_2.p(result)
                this.resumeIndex = 1
                // This is a 10-second timeout. If the block reaches the end,
                // initialization is marked complete no matter which components reported.
                if (fs.c0_2.p(10000L, this) === status) return status
            }
            1 -> uo.r_2.p(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Logger2.w("SimpleInitializer", "Initialization timeout reached, marking as initialized", null)
        // SimpleInitializer2 is launched in the initializer's own scope and is not
        // awaited before the listener runs.
        fs.c0_2.C(initializer.scope, ks.n_2.a, null, SimpleInitializer2(initializer, null, 0), 2)
        val listener = payload as InitializationListener
        // The list is taken while holding the lock on initializedComponents. The listener
        // is called only after the lock is released.
        val components = synchronized(initializer.initializedComponents) {
            vo.o_2.A0(initializer.initializedComponents as Iterable<*>)
        }
        listener.invoke(components)
        return uo.e0_2.a
    }
}
