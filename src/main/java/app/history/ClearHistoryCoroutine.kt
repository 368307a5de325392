/*
 * Describes a suspend block that does one of two jobs, chosen once by which constructor built it.
 * With caseIndex 0 it runs a write transaction applying HistoryEntryDelete to the repository's
 * history database and then drops the repository's cached first page. With caseIndex 1 it obtains
 * the repository's lazily created store and awaits its flush, pausing if flush pauses. The label
 * field changes meaning between the two jobs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.history

import app.database.ScopedFeature
import app.dbaccess.ConnectionInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ClearHistoryCoroutine : ap.i_2, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set only in a constructor and never changed: 0 comes from the constructor that takes a
     * label, 1 from the one that does not.
     */
    val caseIndex: Int
    // Holds the captured value in case 0 and the resume label in case 1.
    var label = 0
    val repository: HistoryRepository


    /**
     * In this case label carries the int handed to HistoryEntryDelete, not a resume point.
     */
    constructor(label: Int, repository: HistoryRepository, completion: Continuation<Any?>?) :
            super(2, completion) {
        caseIndex = 0
        this.repository = repository
        this.label = label
    }

    constructor(repository: HistoryRepository, completion: Continuation<Any?>?) :
            super(2, completion) {
        caseIndex = 1
        this.repository = repository
    }

    /**
     * Copies the case and captured fields into a new instance, so each run has its own label; a
     * case 1 copy starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> ClearHistoryCoroutine(label, repository, completion as Continuation<Any?>)
            else -> ClearHistoryCoroutine(repository, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    /**
     * Case 0 discards the result of invokeSuspend and returns Unit; case 1 returns it, so
     * COROUTINE_SUSPENDED reaches the caller.
     */
    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        return when (caseIndex) {
            0 -> {
                (create(value, completion) as ClearHistoryCoroutine)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> (create(value, completion) as ClearHistoryCoroutine).invokeSuspend(
                Result.success(Unit)
            )
        }
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                value.throwOnFailure()
                val dao: ScopedFeature = repository.historyDao
                val capturedValue: Int = label
                // Uses the same false, true flags as the host delete in HistoryRepository, unlike
                // the true, false reads there.
                ConnectionInitializer.runTransaction(
                    dao.database,
                    false,
                    true,
                    HistoryEntryDelete(capturedValue)
                )
                // Without this, the next getHistory(0, 20) would return the cached page, which
                // could still hold deleted rows.
                repository.cachedHistory = null
            }

            else -> {
                when (label) {
                    0 -> {
                        value.throwOnFailure()
                        val store: HttpServiceConnection = repository.getLazyStore()
                        // Set before flush is called, so a resume after suspension enters branch 1
                        // and only checks the result.
                        label = 1
                        if (store.flush(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        value.throwOnFailure()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        return Unit
    }
}
