/*
 * Runs a three-argument suspend block that takes a scope and a packed position and, only while the
 * owner's `e0` is true, hands them with the owner's `Z` to `fs.c0_2.o`. `invoke` copies the
 * arguments into a fresh instance and starts it, and `invokeSuspend` then works as a two-state
 * machine driven by `label`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that, while the owner's `e0` flag is set and its `Z`
 * emitter exists, runs a block with the given scope and packed position.
 */
class DragStateLambda(
    val owner: a0.k0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run and 1 once the forwarding call has been started; any
     * other value is rejected.
     */
    var label = 0
    var dragState: c0.d1? = null
    var offset = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as c0.d1
        val position = (p2 as b2.b_2).a
        val continuation = p3 as Continuation<Any?>
        // A new instance per call keeps each invocation's scope, position and label apart from
        // this one.
        val lambda = DragStateLambda(owner, continuation)
        lambda.dragState = scope
        lambda.offset = position
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val dragState = this.dragState
                val offset = this.offset
                val owner = this.owner
                if (owner.e0) {
                    label = 1
                    val taskQueue = owner.Z
                    // A null `Z` skips the call and finishes with Unit, with `label` already moved
                    // to 1.
                    val outcome = if (taskQueue == null) Unit else fs.c0_2.o(
                        a0.f_2(
                            dragState,
                            offset,
                            taskQueue,
                            owner,
                            null
                        ), this
                    )
                    if (outcome == suspended) {
                        return suspended
                    }
                }
            }

            // On resumption only the delivered result is checked, and any failure is rethrown.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
