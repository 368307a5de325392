/*
 * Describes a suspend block that awaits one flush of the given store and then completes with Unit.
 * Each instance is a two-step state machine: label 0 starts flush and may suspend, and label 1
 * handles the resume. Both caseIndex values run the same steps. HistoryRepository launches it with
 * case 1 on the store's own scope after a host delete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class HistoryFlushCoroutine(
    val store: HttpServiceConnection,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : ap.i_2(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 before the first run and 1 once flush has been started; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0


    /**
     * Builds a new instance with the same store and case and with label 0, so a launched block
     * never shares state with the template it came from.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> HistoryFlushCoroutine(store, completion as Continuation<Any?>, 0)
            else -> HistoryFlushCoroutine(store, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }


    /**
     * Returns the invokeSuspend result unchanged, so a suspended flush is reported to the caller
     * as COROUTINE_SUSPENDED.
     */
    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        return when (caseIndex) {
            0 -> (create(
                value,
                completion
            ) as HistoryFlushCoroutine).invokeSuspend(Result.success(Unit))

            else -> (create(
                value,
                completion
            ) as HistoryFlushCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val coroutineSuspended: Any = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.throwOnFailure()

                        // Must come before flush: if flush suspends, its later resume re-enters at
                        // label 1 instead of starting another flush.
                        label = 1
                        val store = this.store
                        // A non-suspending flush falls through to return Unit in this same call.
                        if (store.flush(this) == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> {
                        // Resumed path: rethrows a failure that flush delivered, otherwise
                        // finishes with Unit.
                        value.throwOnFailure()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val coroutineSuspended: Any = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.throwOnFailure()

                        label = 1
                        val store = this.store
                        if (store.flush(this) == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> {
                        value.throwOnFailure()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

}
