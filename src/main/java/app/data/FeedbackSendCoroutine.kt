/*
 * Three coroutine bodies share this suspend-lambda class. The constructor that is called picks the
 * body by setting variant to 0, 1 or 2, and stores its arguments in the numbered captured fields.
 * A caller goes through invoke, which uses create to build a fresh copy with the same captured
 * values and then starts invokeSuspend on that copy. invokeSuspend branches on variant, and inside
 * each branch on switching. Locals are lost at a suspension, so each branch first saves what it
 * needs into captured fields and reads it back from there on resume.
 */
package app.data

import analytics.AnalyticsTracker
import android.content.Context
import app.async.SuspendLambda2
import app.core.Logger2
import app.core2.WebUtils
import app.extras.FeedbackExtras
import app.feedback.FeedbackViewModel
import app.history.HistoryRepository
import app.search3.SuggestionRepository
import app.video.repository.VideosRepository

/**
 * Suspend lambda shared by several callers and selected by [variant]: runs a block while holding a mutex,
 * clears browser data, or sends feedback and then runs the stored callbacks on the main dispatcher.
 */
final class FeedbackSendCoroutine : ap.i_2, kp.n_2 {
    // Resume point of the coroutine.
    var switching: Int = 0

    // Which of the merged lambda bodies this instance runs.
    val variant: Int
    /**
     * The vals are set once by a constructor. The vars are also overwritten by invokeSuspend to
     * carry state across suspensions, so what each slot holds depends on both variant and
     * switching.
     */
    val captured5: Any?
    val captured7: Any?
    val captured8: Any?
    val captured9: Any?
    var captured1: Any? = null
    var captured2: Any? = null
    var captured3: Any? = null
    var captured4: Any? = null
    var captured6: Any? = null

    /**
     * Variant 0 stores the priority in captured8, the mutex in captured7, the block in captured9
     * and the block's receiver in captured5. create fills captured4 later with the value the
     * lambda is invoked with.
     */
    constructor(priority: a0.s1_2?, mutex: a0.x1_2?, block: kp.n_2?, receiver: Any?, completion: kotlin.coroutines.Continuation<*>?) : super(2, completion) {
        variant = 0
        captured8 = priority
        captured7 = mutex
        captured9 = block
        captured5 = receiver
    }

    /**
     * Variant 2 keeps the feedback inputs in captured2 to captured9 and leaves captured1 free for
     * a throwable saved during the run.
     */
    constructor(
        viewModel: FeedbackViewModel?,
        tracker: AnalyticsTracker?,
        message: String?,
        historyRepository: HistoryRepository?,
        extras: FeedbackExtras?,
        textState: i1.a1<Any?>?,
        onResult: kp.k_2?,
        onDismiss: kp.a_2?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion) {
        variant = 2
        captured2 = viewModel
        captured3 = tracker
        captured4 = message
        captured5 = historyRepository
        captured6 = extras
        captured7 = textState
        captured8 = onResult
        captured9 = onDismiss
    }

    /**
     * Variant 1 keeps five state holders, whose values are cast to Boolean when the body starts.
     * It also keeps the context and three repositories that are passed on to
     * WebUtils.clearBrowserData.
     */
    constructor(
        firstState: i1.a1<Any?>?,
        secondState: i1.a1<Any?>?,
        thirdState: i1.a1<Any?>?,
        fourthState: i1.a1<Any?>?,
        fifthState: i1.a1<Any?>?,
        context: Context?,
        historyRepository: HistoryRepository?,
        suggestionRepository: SuggestionRepository?,
        videosRepository: VideosRepository?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion) {
        variant = 1
        captured1 = firstState
        captured2 = secondState
        captured3 = thirdState
        captured4 = fourthState
        captured5 = fifthState
        captured6 = context
        captured7 = historyRepository
        captured8 = suggestionRepository
        captured9 = videosRepository
    }

    /**
     * Each invocation gets its own instance, with its own switching and scratch fields, built from
     * the same captured values. Only variant 0 uses value: it goes into captured4, where state 0
     * reads it as the scope whose coroutineContext supplies the Job. Any variant other than 0 or 1
     * is rebuilt as variant 2.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        when (variant) {
            0 -> {
                val coroutine = FeedbackSendCoroutine(captured8 as a0.s1_2?, captured7 as a0.x1_2?, captured9 as kp.n_2?, captured5, completion)
                coroutine.captured4 = value
                return coroutine
            }
            1 -> return FeedbackSendCoroutine(
                captured1 as i1.a1<Any?>?,
                captured2 as i1.a1<Any?>?,
                captured3 as i1.a1<Any?>?,
                captured4 as i1.a1<Any?>?,
                captured5 as i1.a1<Any?>?,
                captured6 as Context?,
                captured7 as HistoryRepository?,
                captured8 as SuggestionRepository?,
                captured9 as VideosRepository?,
                completion
            )
            else -> return FeedbackSendCoroutine(
                captured2 as FeedbackViewModel?,
                captured3 as AnalyticsTracker?,
                captured4 as String?,
                captured5 as HistoryRepository?,
                captured6 as FeedbackExtras?,
                captured7 as i1.a1<Any?>?,
                captured8 as kp.k_2?,
                captured9 as kp.a_2?,
                completion
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation. The new instance starts from a successful Unit result, so
        // this first invokeSuspend call enters state 0 of its branch.
        return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as FeedbackSendCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val unit = uo.e0_2.a
        when (variant) {
            0 -> {
                // Variant 0 runs in three states. State 0 builds a mutator from the priority and
                // the scope's Job and waits at mutexLock.h. State 1 invokes the block with the
                // receiver. State 2 takes the block's outcome. All three paths end in the same
                // cleanup.
                var mutex = captured7 as a0.x1_2
                val suspended = zo.a_2.COROUTINE_SUSPENDED
                val label = switching
                val mutator: a0.u1_2
                val lock: ps.a_2
                var value: Any? = null
                var failure: Throwable? = null
                // Label 2 means the suspended block has resumed. A throw from uo.r_2.p(result) is
                // kept in failure, so that the cleanup below still runs.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // In state 2, captured2 holds the mutex. In state 1 the same slot held the
                    // block.
                    mutex = captured2 as a0.x1_2
                    lock = captured1 as ps.a_2
                    mutator = captured4 as a0.u1_2
                    try {
                        uo.r_2.p(result)
                        value = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    var receiver = captured5
                    val block: Any?
                    if (label != 0) {
                        // Resuming after the wait at mutexLock.h reloads the mutex, receiver,
                        // block, lock and mutator that state 0 saved.
                        mutex = captured6 as a0.x1_2
                        receiver = captured3
                        block = captured2 as kp.n_2
                        lock = captured1 as ps.a_2
                        mutator = captured4 as a0.u1_2
                        uo.r_2.p(result)
                    } else {
                        uo.r_2.p(result)
                        val scope = captured4 as fs.a0_2
                        val priority = captured8 as a0.s1_2
                        // The !! throws if the scope's context has no element under fs.f1_2.f. The
                        // element found is cast to Job.
                        val job = scope.coroutineContext.get(fs.f1_2.f)!!
                        mutator = a0.u1_2(priority, job as kotlinx.coroutines.Job)
                        a0.x1_2.a(mutex, mutator)
                        val mutexLock = mutex.b
                        lock = mutexLock
                        block = captured9
                        // These values are saved before switching becomes 1, because a resume
                        // re-enters invokeSuspend with fresh locals.
                        captured4 = mutator
                        captured1 = lock
                        captured2 = block
                        captured3 = receiver
                        captured6 = mutex
                        switching = 1
                        // If h suspends, this continuation resumes later at label 1. Otherwise
                        // control falls through and the block runs at once.
                        if (mutexLock.h(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        // Before the block runs, the state moves to 2 and captured2 is pointed at
                        // the mutex. captured3 and captured6 are cleared because state 2 no longer
                        // reads them.
                        captured4 = mutator
                        captured1 = lock
                        captured2 = mutex
                        captured3 = null
                        captured6 = null
                        switching = 2
                        value = (block as kp.n_2).invoke(receiver, this)
                    } catch (t: Throwable) {
                        // A throw from the block is not rethrown here. It first goes through the
                        // cleanup below.
                        failure = t
                    }
                    // If the block suspended, return now. The cleanup then runs when it resumes at
                    // state 2.
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                if (failure != null) {
                    // Release the current mutator, then the lock, and rethrow.
                    try {
                        val current = mutex.a
                        // The loop retries compareAndSet(mutator, null) while the slot still reads
                        // as mutator. It stops once the swap succeeds or the slot holds something
                        // else, so another mutator is never cleared.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw failure
                    } catch (t: Throwable) {
                        // The catch also receives the failure thrown just above. This means
                        // lock.b(null) is called before any throwable leaves the method.
                        lock.b(null)
                        throw t
                    }
                }
                // On success the same clearing runs. lock.b(null) is called in the catch if
                // clearing throws, or after it otherwise. Then the block's value is returned.
                try {
                    val current = mutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (t: Throwable) {
                    lock.b(null)
                    throw t
                }
                lock.b(null)
                return value
            }
            1 -> {
                // Variant 1 has two states. State 0 casts the five holder values to Boolean, which
                // throws if one is not a Boolean, and calls clearBrowserData with this coroutine
                // as its continuation. State 1 only checks the result.
                val suspended = zo.a_2.COROUTINE_SUSPENDED
                val label = switching
                var outcome: Any? = unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    uo.r_2.p(result)
                } else {
                    uo.r_2.p(result)
                    val checked1 = (captured1 as i1.a1<Any?>).value as Boolean
                    val checked2 = (captured2 as i1.a1<Any?>).value as Boolean
                    val checked3 = (captured3 as i1.a1<Any?>).value as Boolean
                    val checked4 = (captured4 as i1.a1<Any?>).value as Boolean
                    val checked5 = (captured5 as i1.a1<Any?>).value as Boolean
                    val context = captured6 as Context?
                    val historyRepository = captured7 as HistoryRepository?
                    val suggestionRepository = captured8 as SuggestionRepository?
                    val videosRepository = captured9 as VideosRepository?
                    switching = 1
                    // The call's return value is discarded unless it is the suspension marker. In
                    // every other case Unit is returned.
                    if (WebUtils.clearBrowserData(context, historyRepository, suggestionRepository, videosRepository, checked1, checked2,
                            checked3, checked4, checked5, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Variant 2 sends the feedback in state 0. It then runs fs.c0_2.O with ks.n_2.a
                // and a SuspendLambda2 callback built from onResult, onDismiss and textState. The
                // state set just before that call records how the send ended.
                val onDismiss = captured9 as kp.a_2?
                val onResult = captured8 as kp.k_2?
                val textState: i1.p2_2<Any?> = captured7 as i1.a1<Any?>
                val suspended = zo.a_2.COROUTINE_SUSPENDED
                val label = switching
                if (label == 0) {
                    uo.r_2.p(result)
                    // sendFailed becomes true only when sending throws an Exception. Other
                    // Throwables reach the outer catch.
                    var sendFailed = false
                    try {
                        try {
                            // text is the current value of textState. option is the view model's
                            // feedback option state, cast to Boolean.
                            val text = textState.value as String?
                            val option = (captured2 as FeedbackViewModel).feedbackOptionState().value as Boolean
                            AnalyticsTracker.sendFeedback(captured3 as AnalyticsTracker?, text, captured4 as String?, option,
                                captured5 as HistoryRepository?, captured6 as FeedbackExtras?)
                        } catch (e: Exception) {
                            // The exception is logged and swallowed, so the callback still runs.
                            Logger2.e("FeedbackTextDialog", "Error sending feedback", e)
                            sendFailed = true
                        }
                    } catch (e: Throwable) {
                        // For a Throwable that is not an Exception, the throwable is saved in
                        // captured1, state 3 is set and the callback runs. The throwable is
                        // rethrown at once if the call did not suspend, or on resume at state 3
                        // otherwise.
                        val dispatcher = ks.n_2.a
                        val callback = SuspendLambda2(onResult, onDismiss, textState, null, 23)
                        captured1 = e
                        switching = 3
                        if (fs.c0_2.O(dispatcher, callback, this) !== suspended) {
                            throw e
                        }
                        return suspended
                    }
                    // A successful send and a logged failure run the same callback. They differ
                    // only in the state they set, 1 or 2, and both return Unit.
                    if (!sendFailed) {
                        val dispatcher = ks.n_2.a
                        val callback = SuspendLambda2(onResult, onDismiss, textState, null, 23)
                        switching = 1
                        if (fs.c0_2.O(dispatcher, callback, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val dispatcher = ks.n_2.a
                    val callback = SuspendLambda2(onResult, onDismiss, textState, null, 23)
                    switching = 2
                    if (fs.c0_2.O(dispatcher, callback, this) !== suspended) {
                        return unit
                    }
                    return suspended
                }
                // States 1 and 2 only check the callback's result and then finish with Unit.
                if (label == 1 || label == 2) {
                    uo.r_2.p(result)
                    return unit
                }
                if (label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // State 3 is reached once the callback has finished. The throwable saved in
                // captured1 is rethrown.
                val error = captured1 as Throwable
                uo.r_2.p(result)
                throw error
            }
        }
    }
}
