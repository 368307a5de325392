// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data

import app.data.h_2
import app.data.m0_2
import app.data.q1_2
import app.data.r0_2
import app.data.s1_2
import app.data.w1_2
import adblock.AdBlocker
import adblock.EngineInitBlock
import ads.whale.Place
import ads.whale.WhaleAdHelper
import ads.whale.PlayerWebView
import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.os.Build
import app.country.TunnelServerProvider
import bookmarks.FolderType
import collectors.FlowCollectorBlock
import com.mivodex.zeus.App
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.mivodex.zeus.screens.rssreader.helper.NewsReaderBridge
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import counters.ItemCounter
import app.db.entity.BookmarksFolder
import app.ui5.l4
import app.ui5.p4_2
import app.ui5.y4_2
import feeds.FeedNoticeBlock
import home.HomeViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import app.launch.BackCallbackHandler
import app.launch.BackProgressBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limits.LimitListener
import app.core.Logger2
import records.RecordItem
import records.SavedRecordItem
import session.AppStateHolder
import sql.RecordStatement
import util.LocaleHelper

/**
 * Coroutine bodies of several suspend lambdas, selected by [caseIndex].
 */
class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the step machine. It is 0 on the first step, and each case sets it just
     * before a suspending call so that the next invokeSuspend lands in the matching branch. A
     * label that a case does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses which body create, invoke and invokeSuspend run, and never changes after
     * construction. create passes it on to every fresh instance, and any value outside 0..28 runs
     * the last body, which create rebuilds as 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * First captured value. In cases 3, 5, 7, 12, 13, 19, 24 and 26, create overwrites it with the
     * value given to invoke, so it holds the caller's receiver. Cases 8, 9, 12, 13 and 26 also
     * park a local here while suspended, because locals do not survive a return of
     * COROUTINE_SUSPENDED.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second captured value. It is set once and cast to a different type by each case, so a wrong
     * type only shows up as a ClassCastException when that case runs.
     */
    @JvmField
    val argument: Any?

    constructor(scrollState: c0.i_2, block: h_2, completion: Continuation<Any?>?) : super(2, completion) {
        // Case 11 is fixed here, so callers holding a c0.i_2 and an h_2 need no index. The 2 given
        // to super is the arity that invoke accepts.
        caseIndex = 11
        receiver = scrollState
        argument = block
    }

    /**
     * Same shape as the case 11 constructor, but fixed to case 22 for an l4 state.
     */
    constructor(dragState: l4, block: h_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 22
        receiver = dragState
        argument = block
    }

    /**
     * General constructor for the cases that carry both a receiver and an argument. caseIndex must
     * match the types stored, because invokeSuspend casts without checking.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. create fills it afterwards from invoke's value where the body needs
     * the caller's receiver; cases 8 and 9 start with it null.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Case 6 wraps another two-argument lambda. The cast to SuspendLambda makes a plain,
     * non-suspend Function2 fail here with ClassCastException rather than later.
     */
    constructor(block: Function2<Any?, Any?, Any?>, holder: b5.c_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 6
        receiver = block as SuspendLambda
        argument = holder
    }

    /**
     * Builds a new instance for every call, so each run gets its own label and saved locals while
     * this object stays a reusable template. value is invoke's first argument: cases 3, 5, 7, 12,
     * 13, 19, 24 and 26 store it as the receiver, and the others ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            // Cases 0 and 1 differ only in the interaction type they cast the argument to.
            0 -> return SuspendBlock(receiver as e0.k_2, argument as e0.h_2, continuation, 0)
            1 -> return SuspendBlock(receiver as e0.k_2, argument as e0.i_2, continuation, 1)
            2 -> return SuspendBlock(receiver as Job?, argument as q1_2, continuation, 2)
            3 -> {
                // The body later treats value as a CoroutineScope and runs the captured lambda
                // with it as its receiver.
                val block = SuspendBlock(argument as Function2<Any?, Any?, Any?>, continuation, 3)
                block.receiver = value
                return block
            }
            4 -> return SuspendBlock(receiver as b3.c_2, argument as Runnable, continuation, 4)
            5 -> {
                val block = SuspendBlock(argument as List<*>, continuation, 5)
                block.receiver = value
                return block
            }
            // The double cast keeps the case 6 constructor overload chosen, and that constructor
            // sets caseIndex 6 by itself.
            6 -> return SuspendBlock(receiver as SuspendLambda as Function2<Any?, Any?, Any?>, argument as b5.c_2, continuation)
            7 -> {
                val block = SuspendBlock(argument as b5.e0_2, continuation, 7)
                block.receiver = value
                return block
            }
            // Case 8 starts with a null receiver, because its loop uses that slot only to park the
            // consumer while waiting for a message.
            8 -> return SuspendBlock(argument as ra.n_2, continuation, 8)
            9 -> return SuspendBlock(argument as NewsReaderBridge, continuation, 9)
            10 -> return SuspendBlock(receiver as NewsReaderBridge, argument as NewsFeed, continuation, 10)
            11 -> return SuspendBlock(receiver as c0.i_2, argument as h_2, continuation)
            12 -> {
                val block = SuspendBlock(argument as Channel<*>, continuation, 12)
                block.receiver = value
                return block
            }
            13 -> {
                val block = SuspendBlock(argument as c0.z0_2, continuation, 13)
                block.receiver = value
                return block
            }
            14 -> return SuspendBlock(receiver as c0.z1_2, argument as Function2<Any?, Any?, Any?>, continuation, 14)
            15 -> return SuspendBlock(receiver as Job, argument as c0.d1, continuation, 15)
            // This returns a different type, so invoke needs its own cast for case 16 rather than
            // the SuspendBlock cast.
            16 -> return EngineInitBlock(receiver as AdBlocker, argument as Context, continuation)
            17 -> return SuspendBlock(receiver as HomeViewModel, argument as RecordItem, continuation, 17)
            // The same holds for case 18, which returns a BackProgressBlock.
            18 -> return BackProgressBlock(argument as BackCallbackHandler, continuation)
            19 -> {
                val block = SuspendBlock(argument as e1.a_2, continuation, 19)
                block.receiver = value
                return block
            }
            20 -> return SuspendBlock(receiver as e1.h_2, argument as y.j_2, continuation, 20)
            21 -> return SuspendBlock(receiver as ItemCounter, argument as i1.a1<Any?>, continuation, 21)
            // This resolves to the l4 constructor, which sets caseIndex 22 itself.
            22 -> return SuspendBlock(receiver as l4, argument as h_2, continuation)
            23 -> return SuspendBlock(receiver as p4_2?, argument as v2.f_2?, continuation, 23)
            24 -> {
                val block = SuspendBlock(argument as Function1<Any?, Any?>, continuation, 24)
                block.receiver = value
                return block
            }
            25 -> return SuspendBlock(receiver as f9.u0_2, argument as Function0<Any?>, continuation, 25)
            26 -> {
                val block = SuspendBlock(argument as WhaleAdHelper, continuation, 26)
                block.receiver = value
                return block
            }
            27 -> return SuspendBlock(receiver as PlayerWebView, argument as Place, continuation, 27)
            28 -> return SuspendBlock(receiver as PlayerInfo, argument as Function1<Any?, Any?>, continuation, 28)
            else -> return SuspendBlock(receiver as HomeViewModel, argument as LimitListener, continuation, 29)
        }
    }

    /**
     * Builds a fresh block and runs its first step with a successful Unit. The result is the
     * body's value or COROUTINE_SUSPENDED. Cases 16 and 18 are tested before the 0..28 range,
     * which also contains them, because create returns other types for them.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            // Checked before the range so the EngineInitBlock cast is used.
            16 -> (create(value, completion as Continuation<*>) as EngineInitBlock).invokeSuspend(Result.success(Unit))
            // Checked before the range so the BackProgressBlock cast is used.
            18 -> (create(value, completion as Continuation<*>) as BackProgressBlock).invokeSuspend(Result.success(Unit))
            in 0..28 -> (create(value, completion as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                // For indexes outside 0..28 the body's return is dropped and the caller always
                // sees COROUTINE_SUSPENDED. The last body also returns only that after starting
                // its collect, so the two agree.
                COROUTINE_SUSPENDED
            }
        }
    }

    /** Runs a suspending call with this block as its continuation. */
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Runs one step of the body chosen by caseIndex. result carries the value or failure of the
     * call that last suspended, and getOrThrow rethrows a failure inside the branch that resumes.
     * The same method serves the first call from invoke and every later resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Awaits one call on the e0.k_2 source with the e0.h_2 interaction and returns Unit.
            0 -> {
                when (this.label) {
                    0 -> {
                        // Rethrows if the block was started with a failure, before any work is
                        // done.
                        result.getOrThrow()
                        val source = this.receiver as e0.k_2
                        val interaction = this.argument as e0.h_2
                        // Set before the call, so a later resume goes to branch 1 instead of
                        // repeating the call.
                        this.label = 1
                        if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Only rethrows a failure; the call's own value is not used.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either when the call did not suspend or after a successful resume.
                return Unit
            }
            // Same flow as case 0, but with an e0.i_2 interaction.
            1 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val source = this.receiver as e0.k_2
                        val interaction = this.argument as e0.i_2
                        this.label = 1
                        if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Two steps: first join the optional job, then run m0_2(target, null, 3) under
            // withContext(r0_2.f). Label 1 means the join finished and the second step follows;
            // label 2 means everything is done.
            2 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // A null job skips the join and goes straight to the withContext step.
                        val job = this.receiver as Job?
                        if (job != null) {
                            this.label = 1
                            // join returns once the job has finished, whether it completed or was
                            // cancelled.
                            if (callSuspend { job.join() } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Falls through to the withContext step below.
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = this.argument as q1_2
                // Set to 2 so that a resume after withContext returns Unit at once and does not
                // start the step again.
                this.label = 2
                val outcome = callSuspend {
                    withContext(r0_2.f, m0_2(target, null, 3) as suspend CoroutineScope.() -> Any?)
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Runs the captured lambda with the caller's scope as its first argument. This block
            // is passed as its continuation, so if the lambda suspends, its completion resumes
            // branch 1.
            3 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.receiver as CoroutineScope
                        val block = this.argument as Function2<Any?, Any?, Any?>
                        this.label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // owner is read outside the when so the steps after the await can still use it once
            // the block resumes.
            4 -> {
                val owner = this.receiver as b3.c_2
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = owner.f
                        this.label = 1
                        // The target passed is 0.0f minus animation.b; for example, b = 120f gives
                        // -120f.
                        if (animation.b(0.0f - animation.b, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (owner.c.b as i1.i1_2).value = false
                (this.argument as Runnable).run()
                // Reached only after the awaited call succeeded. A failure rethrown at branch 1
                // skips both the reset of owner.c.b and the Runnable.
                return Unit
            }
            // Receiver is the value given to invoke, cast to b5.j_2. The body awaits sb.a_2.d with
            // the captured list and that receiver.
            5 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val api = this.receiver as b5.j_2
                        val migrations = this.argument as List<*>
                        this.label = 1
                        if (sb.a_2.d(migrations, api, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Delegates fully: the wrapped lambda gets holder.b, and whatever it returns,
            // COROUTINE_SUSPENDED included, is returned unchanged.
            6 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val block = this.receiver as SuspendLambda
                        val value = (this.argument as b5.c_2).b
                        this.label = 1
                        return (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    // After resuming, the wrapped lambda's result becomes this block's result.
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same flow as case 5: the invoke value cast to b5.h0_2, together with the captured
            // b5.e0_2, is passed to b5.e0_2.c.
            7 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val api = this.receiver as b5.h0_2
                        val store = this.argument as b5.e0_2
                        this.label = 1
                        if (b5.e0_2.c(store, api, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Drains messages: each pass receives one from actor.M, hands it to the consumer in
            // actor.z, and then decrements the counter at actor.N.f. The loop ends when the
            // decrement reaches 0. For example, with the counter at 3 and no other change to it,
            // three messages are handled before Unit is returned.
            8 -> {
                val actor = this.argument as ra.n_2
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // The loop must start with a positive counter; 0 or below fails the check
                        // here.
                        if (((actor.N as kd.s_2).f as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // The consumer was parked in receiver before receive suspended, because
                        // locals are lost across the suspension.
                        val consumer = this.receiver as SuspendBlock
                        val message = result.getOrThrow()
                        // Cleared before the consumer runs, so the slot no longer holds the
                        // consumer once the message is handed on.
                        this.receiver = null
                        this.label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // When the consumer finished without suspending, the count is decremented
                        // here. A result other than 0 falls into the loop below for the next
                        // message.
                        if (((actor.N as kd.s_2).f as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        // Resume after the consumer suspended; the same decrement decides whether
                        // to keep looping.
                        if (((actor.N as kd.s_2).f as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each pass first checks actor.i's context, so a cancelled scope ends the loop
                // with CancellationException before any receive.
                do {
                    (actor.i as CoroutineScope).coroutineContext.ensureActive()
                    // Re-read on every pass, so a change to actor.z takes effect for the next
                    // message.
                    val consumer = actor.z as SuspendBlock
                    val queue = actor.M as Channel<Any?>
                    this.receiver = consumer
                    this.label = 1
                    // If receive suspends, branch 1 picks up the message and the consumer saved
                    // just above.
                    val message = callSuspend { queue.receive() }
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    this.receiver = null
                    this.label = 2
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } while (((actor.N as kd.s_2).f as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            // Looks up the RSS_FEEDS folder through the bridge's repository and stores it in
            // bridge.rssFolder. Case 10 depends on that field.
            9 -> {
                val bridge: NewsReaderBridge
                val folder: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        bridge = this.argument as NewsReaderBridge
                        val repository = bridge.bookmarksRepository
                        val type = FolderType.RSS_FEEDS
                        // The bridge is kept in receiver so branch 1 can find it after getFolder
                        // suspends.
                        this.receiver = bridge
                        this.label = 1
                        folder = repository.getFolder(type, this)
                        if (folder === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        bridge = this.receiver as NewsReaderBridge
                        folder = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast requires a folder; a null result from getFolder throws here and leaves
                // rssFolder unchanged.
                bridge.rssFolder = folder as BookmarksFolder
                return Unit
            }
            // Adds a feed to the RSS folder. A URL already in the folder gets notice kind 0 and
            // nothing else; a new one is inserted, gets notice kind 1, and is logged as an event.
            // Both notices run on Dispatchers.Main.
            10 -> {
                val feed = this.argument as NewsFeed
                val bridge = this.receiver as NewsReaderBridge
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val folder = bridge.rssFolder
                        // rssFolder is set by case 9; if that has not completed, this case only
                        // logs and returns.
                        if (folder == null) {
                            Logger2.e("NewsReaderBridge", "addRssFeed: rssFolder is null", null)
                            return Unit
                        }
                        val folderId = folder.id
                        val repository = bridge.bookmarksRepository
                        val feedUrl = feed.feedUrl
                        // Duplicates are matched on the folder id and the feed URL. A match skips
                        // the insert and the tracking event.
                        if (!repository.findBookmarks(folderId, feedUrl).isEmpty()) {
                            val notice = FeedNoticeBlock(bridge, null, 0)
                            this.label = 1
                            // The test is the reverse of the usual one: a result that did not
                            // suspend means the duplicate path is finished. A suspension is
                            // resumed in branch 1, which returns Unit.
                            if (callSuspend { withContext(Dispatchers.Main, notice as suspend CoroutineScope.() -> Any?) } !== COROUTINE_SUSPENDED) {
                                return Unit
                            }
                            return COROUTINE_SUSPENDED
                        }
                        // The insert comes before the notice, so the notice runs after the row has
                        // been written.
                        bridge.bookmarksRepository.insert(folderId, feed.feedUrl, feed.title)
                        val notice = FeedNoticeBlock(bridge, null, 1)
                        this.label = 2
                        if (callSuspend { withContext(Dispatchers.Main, notice as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only on the new-feed path, after its notice has completed.
                bridge.appTracking.logEvent("rss_feed_added", mapOf("url" to feed.feedUrl))
                return Unit
            }
            // Runs a w1_2 block built from UserInput, state.c, the captured h_2 and state.b inside
            // coroutineScope, and returns once that scope has completed.
            11 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val state = this.receiver as c0.i_2
                        val mutex = state.c
                        val scope = state.b
                        val priority = s1_2.UserInput
                        val block = this.argument as h_2
                        this.label = 1
                        val outcome = callSuspend {
                            coroutineScope(w1_2(priority, mutex, block, scope, null) as suspend CoroutineScope.() -> Any?)
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits for one event while a helper coroutine, started from c0.u0_2(2, 0, null) in
            // the caller's scope, runs alongside. The helper is cancelled on every exit: on
            // success, on a failed receive and on a failed cast.
            12 -> {
                val job: Job
                val event: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        job = (this.receiver as CoroutineScope).launch(
                            block = c0.u0_2(2, 0, null) as suspend CoroutineScope.() -> Unit
                        )
                        try {
                            val channel: ReceiveChannel<Any?> = this.argument as Channel<Any?>
                            // The job is parked in receiver so that branch 1 can still cancel it
                            // after resuming.
                            this.receiver = job
                            this.label = 1
                            event = callSuspend { channel.receive() }
                            if (event === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (error: Throwable) {
                            job.cancel(null)
                            throw error
                        }
                    }
                    1 -> {
                        job = this.receiver as Job
                        try {
                            event = result.getOrThrow()
                        } catch (error: Throwable) {
                            job.cancel(null)
                            throw error
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Anything other than a c0.t0_2 fails the cast, and the helper is cancelled before
                // the error leaves.
                val down = try {
                    event as c0.t0_2
                } catch (error: Throwable) {
                    job.cancel(null)
                    throw error
                }
                // Cancelled before the event is returned, so the helper never outlives this block.
                job.cancel(null)
                return down
            }
            // Loops for as long as the caller's scope is active. Each pass receives a c0.t0_2 from
            // detector.f and awaits c0.z0_2.b with detector.b, that event and two values from
            // detector.e.T. detector.g is cleared on every exit.
            13 -> {
                val detector = this.argument as c0.z0_2
                val scope: CoroutineScope
                // In every label the scope comes from receiver, which is written again before each
                // suspension.
                if (this.label == 0) {
                    result.getOrThrow()
                    scope = this.receiver as CoroutineScope
                } else {
                    if (this.label != 1 && this.label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = this.receiver as CoroutineScope
                }
                try {
                    // A value resumed into label 1 is an event still to be handled.
                    var event: Any? = null
                    // Set to true only when the resume brings in a value, so the loop below skips
                    // its receive once.
                    var hasEvent = false
                    if (this.label == 1) {
                        event = result.getOrThrow()
                        hasEvent = true
                    } else if (this.label == 2) {
                        // Label 2 means the previous event's handling has finished, so the loop
                        // goes on to the next receive.
                        result.getOrThrow()
                    }
                    while (true) {
                        if (!hasEvent) {
                            // An inactive scope ends the loop normally, which leads to the cleanup
                            // and Unit below.
                            if (!scope.coroutineContext.isActive) {
                                break
                            }
                            val channel = detector.f as Channel<Any?>
                            this.receiver = scope
                            this.label = 1
                            event = callSuspend { channel.receive() }
                            if (event === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        hasEvent = false
                        val down = event as c0.t0_2
                        // The two values are worked out again for every event, not cached.
                        val firstPx = (detector.e as r3.c_2).T(c0.s0_2.a)
                        val secondPx = (detector.e as r3.c_2).T(c0.s0_2.b)
                        val target = detector.b as c0.z1_2
                        this.receiver = scope
                        this.label = 2
                        if (c0.z0_2.b(detector, target, down, firstPx, secondPx, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (error: Throwable) {
                    // Also runs on cancellation, so detector.g is never left set after this block
                    // ends.
                    detector.g = null
                    throw error
                }
                detector.g = null
                return Unit
            }
            // Awaits target.f with UserInput priority and the captured two-argument block, then
            // returns Unit.
            14 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val target = this.receiver as c0.z1_2
                        val priority = s1_2.UserInput
                        val block = this.argument as Function2<Any?, Any?, Any?>
                        this.label = 1
                        if (target.f(priority, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same two steps as case 2: join the job, then await next.d. Here the job is never
            // null, and label 2 returns at once.
            15 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val job = this.receiver as Job
                        this.label = 1
                        if (callSuspend { job.join() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val next = this.argument as c0.d1
                this.label = 2
                if (next.d(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The engine start lives in adblock.EngineInitBlock, which AdBlocker launches.
            16 -> return EngineInitBlock(this.receiver as AdBlocker, this.argument as Context, this.completion).invokeSuspend(result)
            // Hands a RecordStatement for the record's id, with 7, to a.a_2.K on the repository's
            // database with false and true.
            17 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (this.receiver as HomeViewModel).repository
                        // The item must be a SavedRecordItem; any other RecordItem throws
                        // ClassCastException here.
                        val id = ((this.argument as RecordItem) as SavedRecordItem).record.id
                        this.label = 1
                        // The return value of K is not checked, so the branch goes straight on to
                        // return Unit.
                        a.a_2.K(repository.store.dao.database, false, true, RecordStatement(id, 7))
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 18 moved to app.launch.BackProgressBlock.
            18 -> return BackProgressBlock(this.argument as BackCallbackHandler, this.completion).invokeSuspend(result)
            // Starts collecting node.X.a into a FlowCollectorBlock of kind 1 that holds the node
            // and the caller's scope.
            19 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.receiver as CoroutineScope
                        val node = this.argument as e1.a_2
                        val interactions = node.X.a
                        val collector = FlowCollectorBlock(1, node, scope)
                        this.label = 1
                        callSuspend { interactions.collect(collector) }
                        // Returned whatever collect gave back, so the caller always sees this as
                        // suspended; branch 1 returns Unit when the block is resumed.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Awaits y.c_2.b on e1.h_2's c with target 0.0f, the captured spec, null, this block
            // and 12, then returns Unit.
            20 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (this.receiver as e1.h_2).c as y.c_2
                        val spec = this.argument as y.j_2
                        this.label = 1
                        if (y.c_2.b(animatable, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Reads the counter's count and reports it: a positive count sets the captured flag to
            // true, while zero or below calls the listener with false. For example, 3 sets the
            // flag and skips the listener, and 0 calls onChanged(false).
            21 -> {
                val counter = this.receiver as ItemCounter
                val count: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        count = counter.count()
                        if (count === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // After a suspension, the count arrives as the resumed value.
                    1 -> count = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if ((count as Number).toInt() > 0) {
                    (this.argument as i1.a1<Any?>).value = true
                } else {
                    counter.listener.onChanged(false)
                }
                return Unit
            }
            // Same scoped run as case 11 on the l4 state fields r and q, with state.m set to true
            // around it.
            22 -> {
                val state = this.receiver as l4
                // Read before the when so the flag can be reset after a resume.
                val dragging = state.m
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Set before the block runs, so observers see it for the whole run.
                        dragging.value = true
                        val mutex = state.r
                        val scope = state.q
                        val priority = s1_2.UserInput
                        val block = this.argument as h_2
                        this.label = 1
                        val outcome = callSuspend {
                            coroutineScope(w1_2(priority, mutex, block, scope, null) as suspend CoroutineScope.() -> Any?)
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only on success; a failure rethrown at branch 1 leaves state.m true.
                dragging.value = false
                return Unit
            }
            // Waits a timeout that depends on the duration's ordinal and on the accessibility
            // setting, then resumes data.b with y4_2.Dismissed if it is still active. A null data
            // returns at once without waiting.
            23 -> {
                val data = this.receiver as p4_2?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        if (data == null) {
                            return Unit
                        }
                        val duration = data.a.c
                        val accessibility = this.argument as v2.f_2?
                        var timeout = Long.MAX_VALUE
                        // Ordinal 0 maps to 4000 ms, 1 to 10000 ms and 2 to no limit; any other
                        // ordinal throws a3.e_2(0).
                        val original = when (duration.ordinal) {
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> throw a3.e_2(0)
                        }
                        if (accessibility != null) {
                            val manager = (accessibility as v2.g_2).a
                            // Only finite durations are adjusted; Long.MAX_VALUE passes straight
                            // through at 736.
                            if (original < 2147483647L) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    // On API 29 and above, v2.y0_2.a gets the manager, the
                                    // duration and 7. An Int.MAX_VALUE result keeps the unlimited
                                    // default.
                                    val recommended = v2.y0_2.a(manager, original.toInt(), 7)
                                    if (recommended != Int.MAX_VALUE) {
                                        timeout = recommended.toLong()
                                    }
                                } else if (!manager.isTouchExplorationEnabled) {
                                    timeout = original
                                }
                            } else {
                                timeout = original
                            }
                        } else {
                            timeout = original
                        }
                        this.label = 1
                        if (callSuspend { delay(timeout) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val continuation = (data as p4_2).b
                // The delay may outlast the waiter, so resume is called only on a continuation
                // that is still active.
                if (continuation.isActive) {
                    continuation.resume(y4_2.Dismissed)
                }
                return Unit
            }
            // Requires an element keyed by f9.i0_2.i in the caller's context, then runs the
            // captured one-argument block with this block as its continuation and returns its
            // result.
            24 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // A missing element throws before the block runs.
                        if ((this.receiver as CoroutineScope).coroutineContext[f9.i0_2.i] == null) {
                            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                        }
                        val block = this.argument as Function1<Any?, Any?>
                        this.label = 1
                        return block.invoke(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Awaits f9.u0_2.b on the tracker, requires the result to be a Set, and calls onDone
            // once on every path: on success, on a failed call and on a wrong result type.
            25 -> {
                val onDone = this.argument as Function0<Any?>
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val tracker = this.receiver as f9.u0_2
                            this.label = 1
                            value = f9.u0_2.b(tracker, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (error: Throwable) {
                            onDone.invoke()
                            throw error
                        }
                    }
                    1 -> {
                        try {
                            value = result.getOrThrow()
                        } catch (error: Throwable) {
                            onDone.invoke()
                            throw error
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The Set itself is discarded; only the type check affects the outcome.
                    value as Set<*>
                } catch (error: Throwable) {
                    onDone.invoke()
                    throw error
                }
                // The success path calls onDone only here, after the type check has passed.
                onDone.invoke()
                return Unit
            }
            // Countdown loop that runs every 500 ms while the scope is active. Each pass publishes
            // the remaining seconds and, once time is up, either closes the ad or restarts the
            // timer. On every exit remainingSeconds and timeoutJob are cleared.
            26 -> {
                val scope = this.receiver as CoroutineScope
                val helper = this.argument as WhaleAdHelper
                when (this.label) {
                    // A fresh start needs no saved state, because helper and scope are read above
                    // the when.
                    0 -> result.getOrThrow()
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (error: Throwable) {
                            // A failed delay still clears the countdown state before the error
                            // leaves.
                            helper.remainingSeconds.value = null
                            helper.timeoutJob = null
                            throw error
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (scope.isActive) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val elapsed = currentTimeMillis - helper.timerStartedAt
                        // For example, timeoutSeconds 15 and elapsed 4200 ms gives 15 - 4 = 11;
                        // elapsed 16000 ms gives -1, which is clamped to 0.
                        var remaining = helper.timeoutSeconds - (elapsed / 1000L).toInt()
                        if (remaining < 0) {
                            remaining = 0
                        }
                        Logger2.d("WhaleAdHelper", "remainingSeconds: $remaining", null)
                        helper.remainingSeconds.value = remaining
                        // Fires once elapsed reaches the full timeout in milliseconds, for example
                        // 15000 ms for 15 seconds.
                        if (elapsed >= helper.timeoutSeconds * 1000L) {
                            // Creates the shared holder lazily, with a second check under the
                            // class lock so that two threads do not both create it.
                            if (AppStateHolder.instance == null) {
                                synchronized(AppStateHolder::class.java) {
                                    if (AppStateHolder.instance == null) {
                                        AppStateHolder.instance = AppStateHolder()
                                    }
                                }
                            }
                            val holder = AppStateHolder.instance!!
                            val paused = holder.paused.value as Boolean
                            if (helper.isAdVisible) {
                                val view = helper.adView
                                // The ad is closed only when all of these hold: it is attached and
                                // shown, its visible rect is at least its full width and height,
                                // the app is not paused, an ad is loaded, and it is fullscreen.
                                if (view != null && (view.isAttachedToWindow && view.isShown)) {
                                    val rect = Rect()
                                    if (view.getGlobalVisibleRect(rect) && (rect.width() >= view.width &&
                                            rect.height() >= view.height && !paused &&
                                            helper.adLoader.currentAd.value != null)
                                    ) {
                                        if (helper.fullscreen) {
                                            helper.remainingSeconds.value = 0
                                            helper.closeAd("timeout", null)
                                            // Leaves the loop, which leads to the cleanup at the
                                            // end, so the countdown stops after closing the ad.
                                            break
                                        }
                                    }
                                }
                            }
                            Logger2.w("WhaleAdHelper", "fullscreen timeout ignored", null)
                            // Any failed condition restarts the timer, so the next check waits
                            // another full timeout.
                            helper.timerStartedAt = System.currentTimeMillis()
                        }
                        // The scope is parked in receiver before the delay suspends.
                        this.receiver = scope
                        this.label = 1
                        if (callSuspend { delay(500L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (error: Throwable) {
                    helper.remainingSeconds.value = null
                    helper.timeoutJob = null
                    throw error
                }
                helper.remainingSeconds.value = null
                helper.timeoutJob = null
                return Unit
            }
            // Awaits the web view's sendCurrentPlace with the captured place, then returns Unit.
            27 -> {
                // Moved to PlayerWebView.sendCurrentPlace, which this kind hands on to.
                val place = this.argument as Place
                val webView = this.receiver as PlayerWebView
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        if (callSuspend { webView.sendCurrentPlace(place) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits 2000 ms, then passes the player's video.sourceUrl to the callback if it is not
            // null.
            28 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        if (callSuspend { delay(2000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Read after the delay, so the callback gets the URL as it is at that moment, not
                // at launch.
                val sourceUrl = (this.receiver as PlayerInfo).video.sourceUrl
                if (sourceUrl != null) {
                    (this.argument as Function1<Any?, Any?>).invoke(sourceUrl)
                }
                return Unit
            }
            else -> {
                // Only labels 0 and 1 are valid for the last body.
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Collecting a shared flow never completes normally.
                    result.getOrThrow()
                    // A normal resume has no result to return, so it ends in
                    // KotlinNothingValueException; a failure is rethrown just above it.
                    throw KotlinNothingValueException()
                }
                // Collects the daily limit updates from the TunnelServerProvider instance into a
                // FlowCollectorBlock of kind 3 that holds the HomeViewModel and the LimitListener.
                result.getOrThrow()
                val limitUpdates = TunnelServerProvider.instance().dailyLimit.updates
                val collector = FlowCollectorBlock(3, this.receiver as HomeViewModel, this.argument as LimitListener)
                this.label = 1
                callSuspend { limitUpdates.collect(collector) }
                // Returned whatever collect gave back, which matches invoke, where this index
                // always reports COROUTINE_SUSPENDED.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
