/*
 * Runs one of several suspending bodies as a restartable state machine. invoke builds a fresh copy
 * through create, with the same kind, timeMillis and captured and with label 0, and drives it at
 * once with invokeSuspend. Before every suspending call a body stores its resume step in label and
 * returns COROUTINE_SUSPENDED if that call does, so the next invokeSuspend continues after it.
 * Kind 0 is what AlignmentOffsetNode.q starts; kind 3 fetches and activates the remote config of a
 * RemoteConfigRepository, returning the activation result as Boolean? or false on any exception it
 * catches.
 */
package ads.whale

import app.config.RemoteConfigRepository
import app.core.Logger2
import app.core2.LogState
import app.ui4.t1_2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import y.d1

/**
 * Several coroutine bodies sharing one class: [kind] selects the body and
 * [captured] holds the object that body works on.
 */
class SuspendStep private constructor(
    val kind: Int,
    timeMillis: Long,
    captured: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : ap.i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * The two public overloads differ only in the order of the Long and captured arguments, and
     * both reach the private constructor unchanged.
     */
    constructor(timeMillis: Long, captured: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, timeMillis, captured, completion)

    constructor(captured: Any?, timeMillis: Long, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, timeMillis, captured, completion)

    /**
     * Kind 3 starts with timeMillis 0, which its body overwrites with the fetch start time.
     */
    constructor(repository: RemoteConfigRepository, completion: kotlin.coroutines.Continuation<*>?) :
        this(3, 0L, repository, completion)

    /**
     * The step to resume at: 0 on the first run, and any value a body does not expect throws
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Mutable so that kind 3 can keep the fetch start across suspensions, because locals do not
     * survive a resume.
     */
    var timeMillis: Long = timeMillis
    val captured: Any? = captured

    /**
     * Builds a new instance of the same kind bound to completion; value is passed on only for
     * kinds outside 0 to 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: kotlin.coroutines.Continuation<*>,
    ): kotlin.coroutines.Continuation<Unit> = when (kind) {
        0 -> SuspendStep(
            captured as AlignmentOffsetNode,
            timeMillis,
            completion as kotlin.coroutines.Continuation<*>,
            0,
        )

        1 -> SuspendStep(timeMillis, captured as o2.j0_2<*>, completion as kotlin.coroutines.Continuation<*>, 1)
        2 -> SuspendStep(captured as u3.g_2, timeMillis, completion as kotlin.coroutines.Continuation<*>, 2)
        3 -> SuspendStep(captured as RemoteConfigRepository, completion as kotlin.coroutines.Continuation<*>)
        4 -> SuspendStep(captured as y.c_2<*, *>, timeMillis, completion as kotlin.coroutines.Continuation<*>, 4)
        // Kinds other than 0 to 4 are app.loading.progress.CursorMoveFlush, started on this completion.
        else -> (app.loading.progress.CursorMoveFlush(timeMillis, captured) as suspend Any?.() -> Any?)
            .createCoroutineUnintercepted(value, completion as kotlin.coroutines.Continuation<Any?>)
    }

    /**
     * Casts p1 to fs.a0_2 and p2 to a continuation, so wrong argument types fail before any body
     * runs; each call works on a fresh copy and never on this instance's label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        // Kinds other than 0 to 4 (the cursor move queue's flush) are app.loading.progress.CursorMoveFlush.
        if (kind !in 0..4) (app.loading.progress.CursorMoveFlush(timeMillis, captured) as Function2<Any?, Any?, Any?>).invoke(p1, p2)
        else (create(p1 as fs.a0_2, p2 as kotlin.coroutines.Continuation<*>) as SuspendStep)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val coroutineSuspended = zo.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val node = captured as AlignmentOffsetNode
                when (label) {
                    0 -> {
                        uo.r_2.p(result)
                        val animatable = node.offsetAnimatable
                        val offset = r3.k_2(timeMillis)
                        label = 1
                        // Suspends until offsetAnimatable.e finishes with the packed target; the
                        // u2.f_2.o call on the node runs only after that.
                        if (animatable.e(offset, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    // On resume the result is checked first, so a failed e ends here and does not
                    // reach u2.f_2.o.
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                u2.f_2.o(node)
                return Unit
            }

            1 -> {
                val size = timeMillis
                val consumerScope = captured as o2.j0_2<*>
                when (label) {
                    0 -> {
                        uo.r_2.p(result)
                        label = 1
                        // Splits the wait into fs.c0_2.p(size - 8) and fs.c0_2.p(8): with
                        // timeMillis 100 the two calls get 92 and 8, which sum to 100.
                        if (fs.c0_2.p(size - 8L, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> uo.r_2.p(result)
                    2 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume at label 1 continues into the second call, and a resume at label 2
                // skips straight to delivery.
                if (label == 1) {
                    label = 2
                    if (fs.c0_2.p(8L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val resumable = consumerScope.z
                if (resumable != null) {
                    // Delivers o2.o_2(size), wrapped by uo.r_2.g, to the continuation held in z;
                    // when z is null nothing is resumed.
                    resumable.resumeWith(uo.r_2.g(o2.o_2(size)))
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        uo.r_2.p(result)
                        val interactionSource = (captured as u3.g_2).f
                        val size = timeMillis
                        label = 1
                        // A single suspending call on the captured object's f with timeMillis; a
                        // resume at label 1 only checks the result.
                        if (interactionSource.b(size, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                val repository = captured as RemoteConfigRepository
                val styleRepository = repository.remoteConfig
                val fetchStartTime: Long
                val activated: Any?
                if (label == 2) {
                    fetchStartTime = timeMillis
                    activated = try {
                        uo.r_2.p(result)
                        result
                    } catch (e: Exception) {
                        val logData = LogState
                        Logger2.e("FirebaseConfig", "Failed to fetch and activate", e)
                        return java.lang.Boolean.FALSE
                    }
                } else {
                    if (label == 0) {
                        uo.r_2.p(result)
                        val logData = LogState
                        Logger2.d("FirebaseConfig", "fetchAndActivate", null)
                        fetchStartTime = System.currentTimeMillis()
                        val settings = b7.v_2()
                        // The settings carry 60 in a and 3600 in b and are copied into a second
                        // b7.v_2, which is the one the fetch receives.
                        settings.a = 60L
                        settings.b = rm.f_2.i
                        val minimumFetchIntervalInSeconds: Long = 3600

                        if (minimumFetchIntervalInSeconds < 0L) {
                            throw IllegalArgumentException(
                                jm.a_2.m(
                                    "Minimum interval between fetches has to be a non-negative number. ",
                                    minimumFetchIntervalInSeconds,
                                    " is an invalid argument",
                                ),
                            )
                        }
                        settings.b = minimumFetchIntervalInSeconds
                        val targetConfigSettings = b7.v_2()
                        targetConfigSettings.a = settings.a
                        targetConfigSettings.b = settings.b

                        // Starts the fetch through mp.a_2.n with ja.y_2 of kind 1, then waits on
                        // it with t1_2.i.
                        val awaitable = mp.a_2.n(
                            styleRepository.b,
                            ja.y_2(
                                1,
                                styleRepository,
                                targetConfigSettings,
                            ),
                        )
                        // Saved before each suspension so that the label 1 and label 2 resumes can
                        // restore fetchStartTime.
                        timeMillis = fetchStartTime
                        label = 1
                        if (t1_2.i(awaitable, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else if (label == 1) {
                        fetchStartTime = timeMillis
                        uo.r_2.p(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    activated = try {
                        // Second step: styleRepository.a() is awaited at label 2, and an exception
                        // thrown while starting it is logged and yields false.
                        val awaitable = styleRepository.a()
                        timeMillis = fetchStartTime
                        label = 2
                        t1_2.i(awaitable, this)
                    } catch (e: Exception) {
                        val logData = LogState
                        Logger2.e("FirebaseConfig", "Failed to fetch and activate", e)
                        return java.lang.Boolean.FALSE
                    }
                    if (activated === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                try {
                    // A result that is neither a Boolean nor null throws here and becomes false; a
                    // start of 1000 and an end of 1250 log took: 250 ms.
                    val activatedFlag = activated as Boolean?
                    val duration = System.currentTimeMillis() - fetchStartTime
                    val logData = LogState
                    Logger2.d("FirebaseConfig", "fetchAndActivate result: $activatedFlag took: $duration ms", null)
                    return activatedFlag
                } catch (e: Exception) {
                    val logData = LogState
                    Logger2.e("FirebaseConfig", "Failed to fetch and activate", e)
                    return java.lang.Boolean.FALSE
                }
            }

            4 -> {
                when (label) {
                    0 -> {
                        uo.r_2.p(result)
                        val stateFlow = captured as y.c_2<*, *>
                        val value = timeMillis
                        // Wraps timeMillis in b2.b_2 and hands it to y.c_2.b on the captured
                        // object with z0.e0_2.d and 12; the body returns Unit once that call
                        // completes.
                        val function = b2.b_2(value)
                        val context: d1 = z0.e0_2.d
                        label = 1
                        if (y.c_2.b(stateFlow, function, context, null, this, 12) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Every kind other than 0 to 4 is app.loading.progress.CursorMoveFlush (invoke hands
                // it on).
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
