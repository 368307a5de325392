/*
 * Sends one value built from `config` to the owner's `Z` through its suspending `a` call, then
 * finishes with Unit. `caseIndex` picks the value: 0 sends `e0.l(config)`, 1 sends `config`
 * itself, and any other value sends `e0.n_2(config)`. `invoke` gets a fresh instance from `create`
 * and starts it. `label` records whether the send has been issued, so a resumption only checks the
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that hands the owner's `Z` emitter a value built from
 * [config]; [caseIndex] selects which value.
 */
class SuspendActionLambda(
    val owner: a0.k_2,
    val config: e0.m_2,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the send and 1 once it has been issued; it is set before `a` is called, so a
     * resumption lands in the branch that only checks the result.
     */
    var label = 0

    /**
     * Copies owner, config and caseIndex into a new instance tied to the given completion. Any
     * caseIndex other than 0 or 1 becomes 2, and the incoming value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> SuspendActionLambda(owner, config, completion as Continuation<Any?>, 0)
            1 -> SuspendActionLambda(owner, config, completion as Continuation<Any?>, 1)
            else -> SuspendActionLambda(owner, config, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val mutableLiveData = owner.Z
                        // Without a `Z` nothing is sent and the block finishes at once, leaving
                        // `label` at 0.
                        if (mutableLiveData == null) {
                            return Unit
                        }
                        val failure = e0.l(config)
                        label = 1
                        // If `a` suspends, the caller gets COROUTINE_SUSPENDED and the work later
                        // resumes at label 1; otherwise it finishes now.
                        if (mutableLiveData.a(
                                failure,
                                this
                            ) == suspended
                        ) {
                            return suspended
                        }
                        return Unit
                    }

                    1 -> {
                        // Rethrows any failure delivered on resumption; a success simply finishes.
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val mutableLiveData2 = owner.Z
                        if (mutableLiveData2 == null) {
                            return Unit
                        }
                        // Same flow as case 0, but `config` is sent unchanged.
                        label = 1
                        if (mutableLiveData2.a(
                                config,
                                this
                            ) == suspended
                        ) {
                            return suspended
                        }
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val mutableLiveData3 = owner.Z
                        if (mutableLiveData3 == null) {
                            return Unit
                        }
                        // Same flow again, sending the value from `e0.n_2(config)` instead.
                        val cancelled = e0.n_2(config)
                        label = 1
                        if (mutableLiveData3.a(
                                cancelled,
                                this
                            ) == suspended
                        ) {
                            return suspended
                        }
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}
