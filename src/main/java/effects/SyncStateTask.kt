package effects

/**
 * The effect that keeps a remembered state in step with a value the composable was given: it
 * writes [value] into [state] (ActionButton runs it, keyed on its enabled flag, so that its
 * remembered clickable state follows a changed enabled flag).
 * (Written from its caller, app.ui.media.ActionButton, which builds it as kind 3.)
 */
class SyncStateTask(
    private val state: i1.a1<Any?>,
    private val value: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : ap.i_2(2, completion), kp.n_2 {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        SyncStateTask(state, this.value, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SyncStateTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        state.value = value
        return Unit
    }
}
