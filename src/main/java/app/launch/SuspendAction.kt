// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launch

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * A suspend lambda that takes three arguments. Kind 0 sets the held BooleanRef to true, and any
 * other kind calls n on the held state.
 */
class SuspendAction(val state: Any?, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val s = state
        when (kind) {
            0 -> {
                // getOrThrow rethrows a failed result before the state is touched, so the flag is
                // set only on success.
                result.getOrThrow()
                (s as Ref.BooleanRef).element = true
                return unit
            }

            else -> {
                result.getOrThrow()
                (s as f1.l4).n.invoke()
                return unit
            }
        }
    }

    /**
     * Ignores the first two arguments and builds a new SuspendAction with the same state and kind,
     * using the third argument as its continuation. It runs that body at once with a Unit result
     * and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val continuation = p3 as Continuation<Any?>
                val next = SuspendAction(state as Ref.BooleanRef, continuation, 0)
                val unit = Unit
                next.invokeSuspend(Result.success(unit))
                return unit
            }

            else -> {
                val continuation = p3 as Continuation<Any?>
                val next = SuspendAction(state as f1.l4, continuation, 1)
                val unit = Unit
                next.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }
}
