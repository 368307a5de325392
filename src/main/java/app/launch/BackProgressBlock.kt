@file:Suppress("UNCHECKED_CAST")

package app.launch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

/**
 * Hands a back gesture's progress events to the handler's callback as a flow (case 18 of the
 * R8-merged app.data.SuspendBlock, which hands it here; BackCallbackHandler launches it). R8's
 * e.l it cast the handler to is BackCallbackHandler: its d is the callback, its e the channel.
 */
class BackProgressBlock(
    @JvmField val argument: BackCallbackHandler,
    completion: Continuation<Any?>?
) : ap.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BackProgressBlock(argument, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as BackProgressBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val backInstance = this.argument
        val completed: Ref.BooleanRef
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // When r() is false, onBack is never invoked.
                if (!backInstance.r()) {
                    return Unit
                }
                completed = Ref.BooleanRef()
                val onBack = backInstance.callback
                val channel = backInstance.channel!!
                // completed turns true when the flow ends for any reason, including
                // failure or cancellation of the collector.
                val progress = channel.consumeAsFlow().onCompletion { completed.element = true }
                this.receiver = completed
                this.label = 1
                if (onBack.invoke(progress, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                completed = this.receiver as Ref.BooleanRef
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // onBack must consume the progress flow to its end before returning; returning
        // early throws.
        if (!completed.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
        return Unit
    }
}
