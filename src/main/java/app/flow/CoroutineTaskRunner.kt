/*
 * Runs one of several suspending bodies chosen by an integer kind. Each body casts the five
 * untyped captures back to the types it needs. Callers build an instance through a secondary
 * constructor, which either fixes the kind or takes it as an argument, and then invoke it with a
 * receiver. Several branches read that receiver as their scope, a back-event flow or a remote
 * event. Kinds 6, 11 and 15 and the fallback hand off to helpers or other classes, and the rest
 * run inline. A capture in the wrong slot fails only when its branch runs and the cast is made.
 */
package app.flow

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.ads.NativeAdManager
import analytics.AnalyticsTracker
import app.billing.BillingManager
import app.bookmarks.BookmarkFolder
import app.browser.BrowserTab
import app.core.AppInit
import app.core.Logger2
import app.download4.DownloadOption
import app.download4.HlsMasterOption
import gesture2.PinchGestureState
import app.gesture.TouchDragHelper
import app.loading.progress.CursorController
import app.loading.progress.CursorMode
import app.pro.ProOptionsProvider
import app.remote.CursorDragEvent
import app.remote.CursorMoveEvent
import app.remote.CursorScrollEvent
import app.remote.PinchGestureEvent
import app.sync.BookmarksRep
import com.garralia.remote.events.CursorClick
import com.garralia.remote.events.RemoteEvent
import com.common.videofinder.VideoInfo
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Suspending task whose body is selected by [kind]; the captures hold the values
 * each body works on.
 */
class CoroutineTaskRunner private constructor(
    private val kind: Int,
    private var firstCapture: Any?,
    private var secondCapture: Any?,
    private var thirdCapture: Any?,
    private var fourthCapture: Any?,
    private var fifthCapture: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 5 and puts owner, action and frameSource in the third, fourth and fifth slots,
     * where the kind 5 branch reads them.
     */
    constructor(owner: i1.v1_2, action: i1.u1_2, frameSource: i1.w0_2) :
        this(5, null, null, owner, action, frameSource)

    /**
     * Takes every slot, with the kind last. This order differs from the primary constructor, which
     * takes the kind first.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, fifthCapture: Any?, kind: Int) :
        this(kind, firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture)

    /**
     * Leaves the second slot null, so it suits kinds such as 1, 2, 5, 13 and the fallback, whose
     * branches never read secondCapture.
     */
    constructor(firstCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, fifthCapture: Any?, kind: Int) :
        this(kind, firstCapture, null, thirdCapture, fourthCapture, fifthCapture)

    /**
     * Builds a kind 0 task with the list in the fourth slot, which that branch iterates.
     */
    constructor(list: List<*>, results: ArrayList<*>) :
        this(0, null, null, null, list, results)

    /**
     * Builds kind 14 with the target in the second slot, transitionState in the fourth and
     * transition in the fifth, matching the casts in that branch.
     */
    constructor(transitionState: y.a1, target: Any, transition: y.r1) :
        this(14, null, target, null, transitionState, transition)

    /**
     * The scope is built from the caller's own context, so any coroutine launched in it becomes a
     * child of the invoking job and is cancelled with it.
     */
    private suspend fun launchPurchase() {
        // Moved out to its own class, which the web screen's billing bridge runs.
        LaunchPurchaseTask(firstCapture as BillingManager, secondCapture, thirdCapture as Context, fourthCapture as String, fifthCapture as String?).invoke(CoroutineScope(coroutineContext))
    }

    /**
     * Loads at most one ad per state. It returns at once when adState already holds a value,
     * otherwise it loads through the shared manager and publishes the ad on Main.
     */
    private suspend fun loadNativeAd() {
        val adState = firstCapture as i1.a1<Any?>
        val context = secondCapture as Context
        val adUnitId = thirdCapture as String
        val errorState = fourthCapture as i1.a1<Any?>
        val loadingState = fifthCapture as i1.a1<Any?>
        try {
            if (adState.value != null) {
                // Returning early still passes through finally, so loadingState becomes false even
                // when nothing was loaded.
                return
            }
            // Double-checked creation under the class lock keeps two racing callers from each
            // creating a manager. The outer check skips the lock once the manager exists.
            if (NativeAdManager.instance == null) {
                synchronized(NativeAdManager::class.java) {
                    if (NativeAdManager.instance == null) {
                        NativeAdManager.instance = NativeAdManager()
                    }
                }
            }
            val manager = NativeAdManager.instance!!
            val ad: NativeAd = coroutineScope { manager.loadAd(context, adUnitId) }
            // Only the ad is written on Main. errorState and loadingState are written on whatever
            // dispatcher the caller runs on.
            withContext(Dispatchers.Main) {
                adState.value = ad
            }
        } catch (e: Exception) {
            // Only the message is kept, and it can be null.
            errorState.value = e.message
        } finally {
            loadingState.value = false
        }
    }

    /**
     * Fetches the options on the caller's dispatcher, then sets the list and clears loading in one
     * Main block, so loading ends together with the arrival of the data.
     */
    private suspend fun loadProOptions() {
        val provider = firstCapture as ProOptionsProvider
        val context = secondCapture as Context
        val optionsState = thirdCapture as i1.a1<Any?>
        val loadingState = fourthCapture as i1.a1<Any?>
        val errorState = fifthCapture as i1.a1<Any?>
        try {
            val options = provider.getProVersionOptions(context) as List<*>
            withContext(Dispatchers.Main) {
                optionsState.value = options
                loadingState.value = false
            }
        } catch (e: Exception) {
            // On failure the error is logged, and the error and loading flags are set together on
            // Main. optionsState keeps whatever it held before.
            Logger2.e("ProVersionDialog", "Error loading options", e)
            withContext(Dispatchers.Main) {
                errorState.value = true
                loadingState.value = false
            }
        }
    }

    /**
     * Most branches return Unit. Kind 0 returns the receiver, and kinds 10 and 13 return the value
     * of their last expression.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // The receiver comes back unchanged only when the list is empty.
            0 -> {
                val result = receiver
                for (element in fourthCapture as List<*>) {
                    // Every element fails: a non-null one has the wrong type, a null one cannot be used.
                    if (element != null) throw ClassCastException()
                    throw NullPointerException()
                }
                result
            }
            // Field e is assigned from node and settings before logic.a is called with two objects
            // built from the same node, logic and settings. The fifth capture is cast to Job.
            1 -> {
                val settings = fourthCapture as c0.d_2
                val node = thirdCapture as c0.g_2
                val logic = firstCapture as c0.n2_2
                val scope = receiver as c0.x1_2
                logic.e = c0.g_2.C0(node, settings)
                logic.a(ae.h_2(node, logic, fifthCapture as Job, scope), ae.j_2(node, logic, settings, 2))
                Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                hb.g_2.f(
                    firstCapture as o2.z_2,
                    c0.f2_2(scope, thirdCapture as o0.d1, fourthCapture as hf.i_2, fifthCapture as c0.d1, null)
                )
                Unit
            }
            // Saves a bookmark in the folder held by the first state, then runs the completion
            // callback.
            3 -> {
                val urlState = thirdCapture as i1.a1<Any?>
                val titleState = secondCapture as i1.a1<Any?>
                val folderId = ((firstCapture as i1.a1<Any?>).value as BookmarkFolder).id
                val title: String
                // An empty title falls back to the URL's host. A URL that parses without a host
                // gives an empty title rather than null.
                if ((titleState.value as CharSequence).length == 0) {
                    title = Uri.parse(urlState.value as String).host ?: ""
                } else {
                    title = titleState.value as String
                }
                (fourthCapture as BookmarksRep).insert(folderId, urlState.value as String, title)
                withContext(Dispatchers.Main) {
                    (fifthCapture as () -> Unit)()
                }
                Unit
            }
            // Shows the overlay for a fixed time and then reloads the tab, but only when the third
            // state's flag is true and both the host and the path match.
            4 -> {
                val overlayState = fourthCapture as i1.a1<Any?>
                val directMessagesState = secondCapture as i1.a1<Any?>
                // Host and path default to empty strings, so a null URI or one without a path
                // fails the match instead of throwing.
                var path = ""
                val uriState = firstCapture as i1.a1<Any?>
                val host = (uriState.value as Uri?)?.host ?: ""
                val uri = uriState.value as Uri?
                if (uri != null) {
                    val uriPath = uri.path
                    if (uriPath != null) {
                        path = uriPath
                    }
                }
                // The flag is evaluated first, so a false flag skips the string checks. For
                // example, a path of /direct/inbox matches and /explore does not. The result is
                // stored whether it is true or false.
                directMessagesState.value = (thirdCapture as i1.a1<Any?>).value as Boolean &&
                    host.contains("instagram.com") &&
                    path.startsWith("/direct")
                if (directMessagesState.value as Boolean) {
                    overlayState.value = true
                    // 30000 ms is 30 seconds. If the coroutine is cancelled during the delay, the
                    // lines after it do not run.
                    delay(30000L)
                    overlayState.value = false
                    (fifthCapture as BrowserTab).page.reload()
                }
                Unit
            }
            // Registers the calling job with owner, then adds owner.x to the value in i1.v1_2.y.
            // It calls t on every composition and runs the nested block. Finally it undoes the
            // registration and the addition in its finally block.
            5 -> {
                val scope = receiver as CoroutineScope
                val owner = thirdCapture as i1.v1_2
                // The receiver's job is kept so that the finally block clears owner.c only if it
                // still points at this job.
                val callingJob = scope.coroutineContext.job
                i1.v1_2.y(owner, callingJob)
                val applyObserver = le.e_2.t(ag.b_2(17, owner))
                val info = owner.x
                // Compare-and-set retry loop: it re-reads the value, computes the replacement with
                // c, and retries if another thread changed it in between. It stops without writing
                // when c returns the same object.
                do {
                    val running = i1.v1_2.y
                    val old = running.value as o1.b_2
                    val updated = old.c(info)
                } while (old !== updated && !running.compareAndSet(old, updated))
                // Everything after registration sits in try, so the cleanup in finally runs even
                // when the block throws or is cancelled.
                try {
                    val compositions = i1.v1_2.x(owner)
                    for (index in 0 until compositions.size) {
                        (compositions[index] as i1.x_2).t()
                    }
                    // coroutineScope suspends until the block and every child it launches have
                    // finished.
                    coroutineScope(h9.t_2(fourthCapture as i1.u1_2, fifthCapture as i1.w0_2, null, 5))
                } finally {
                    applyObserver.d()
                    // The check and the clear run under owner.b, so they cannot interleave with
                    // other code holding the same lock.
                    synchronized(owner.b) {
                        if (owner.c === callingJob) {
                            owner.c = null
                        }
                        owner.B()
                    }
                    // Same retry loop as above, now applying d with the same info.
                    do {
                        val running = i1.v1_2.y
                        val old = running.value as o1.b_2
                        val updated = old.d(info)
                    } while (old !== updated && !running.compareAndSet(old, updated))
                }
                Unit
            }
            6 -> {
                launchPurchase()
                Unit
            }
            // Collects until the flow completes or the coroutine is cancelled. The call on state
            // in finally runs either way.
            7 -> {
                val state = firstCapture as o0.p0_2
                try {
                    val flow = i1.b_2.D(gg.i_2(secondCapture as i1.a1<Any?>, 24))
                    flow.collect(
                        a0.l0_2(state, thirdCapture as k3.z_2, fourthCapture as z0.q0_2, fifthCapture as k3.k_2, 4)
                    )
                } finally {
                    o0.k0_2.o(state)
                }
                Unit
            }
            // Picks a rectangle for the mapped cursor offset and passes it to requester.a.
            8 -> {
                val requester = firstCapture as l0.b_2
                val value = secondCapture as k3.y_2
                val textState = (thirdCapture as o0.p0_2).a
                val layout = (fourthCapture as o0.k1_2).a
                val offsetMapping = fifthCapture as k3.s_2
                val offset = offsetMapping.b(f3.l0_2.e(value.b))
                // An offset inside the text uses its own box, and an offset at the end uses the
                // previous one. For example, with length 5 and offset 5 the box of offset 4 is
                // used. Offset 0 with empty text builds a rectangle from 0, 0, 1 and the low 32
                // bits of size, read as an integer.
                val rect = if (offset < layout.a.a.i.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    val size = o0.z0_2.b(textState.b, textState.g, textState.h)
                    b2.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }
            // With fewer than two entries there is nothing to go back to, so the events are
            // collected by a fixed collector and no entry is passed on.
            9 -> {
                val progress = fourthCapture as i1.e1_2
                val inPredictiveBack = fifthCapture as i1.a1<Any?>
                val navigator = firstCapture as p8.i_2
                val backStack = thirdCapture as i1.a1<Any?>
                val backEvents = receiver as Flow<Any?>
                if ((backStack.value as List<*>).size < 2) {
                    backEvents.collect(p8.o_2.f)
                    return Unit
                }
                // Progress is reset to 0, and both the top entry and the one below it are passed
                // to g before any event is collected.
                progress.h(0.0f)
                val entry = (backStack.value as List<*>).last() as o8.j_2
                navigator.g(entry)
                navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as o8.j_2)
                try {
                    backEvents.collect(ag.j_2(9, inPredictiveBack, progress))
                    // e runs only when the event flow completes normally. A cancelled gesture
                    // throws out of collect and skips it, while finally still clears the flag.
                    navigator.e(entry, false)
                } finally {
                    inPredictiveBack.value = false
                }
                Unit
            }
            // The request is passed twice with 0 between them, and the last argument is true only
            // when the fifth capture is non-null. The branch returns whatever chain.a() returns.
            10 -> {
                val request = firstCapture as lb.g_2
                val chain = db.i_2(
                    request,
                    (secondCapture as va.q_2).c.a,
                    0,
                    request,
                    thirdCapture as mb.i_2,
                    fourthCapture as va.f_2,
                    (fifthCapture as va.j_2?) != null
                )
                chain.a()
            }
            11 -> {
                loadNativeAd()
                Unit
            }
            // Initialization is ensured first, and the fetch runs on IO. An HlsMasterOption is
            // resolved with the context, and the resolved value is stored in place of the option.
            12 -> {
                val resultState = firstCapture as i1.a1<Any?>
                AppInit.ensureInitialized()
                try {
                    val videoInfo = fifthCapture as VideoInfo
                    val option: DownloadOption = withContext(Dispatchers.IO) { DownloadOption.fetch(videoInfo) }
                    if (option is HlsMasterOption) {
                        resultState.value = option.resolve(secondCapture as Context)
                    } else {
                        resultState.value = option
                    }
                } catch (e: Exception) {
                    (thirdCapture as i1.a1<Any?>).value = "An error has occurred"
                    // On any exception the third state gets a fixed message, the result is cleared
                    // to null, and the callback receives the exception.
                    resultState.value = null
                    (fourthCapture as (Exception) -> Unit)(e)
                }
                Unit
            }
            // Builds a request for the host's view and exposes it through session.c only while
            // host.a runs.
            13 -> {
                val session = fourthCapture as x0.b_2
                val host = firstCapture as v2.o0_2
                val scope = receiver as CoroutineScope
                val view = host.f
                val callback = x0.i_2(view)
                val request = x0.n_2(host.f, x0.a_2(fifthCapture as x0.j_2), callback)
                // The extra coroutine is launched only when w0.b_2.a is set, and it runs as a
                // child of the receiver scope.
                if (w0.b_2.a) {
                    scope.launch(block = me.f0_2(session, callback, null, 25))
                }
                (thirdCapture as ((x0.n_2) -> Unit)?)?.invoke(request)
                // The optional callback sees the request before it is stored. finally clears
                // session.c even if host.a throws.
                session.c = request
                try {
                    host.a(request)
                } finally {
                    session.c = null
                }
            }
            // Moves the transition toward target. A new target restarts it from fraction 0. The
            // animation record is rebuilt from the current fraction unless one is already in use
            // without a spec.
            14 -> {
                val endVector = y.a1.b0
                var velocity = y.a1.a0
                val transition = fifthCapture as y.r1
                val target = secondCapture as Any
                val state = fourthCapture as y.a1
                val currentValue = state.i.value
                // A new target saves the previous value as the start and makes target the current
                // value.
                if (target != currentValue) {
                    y.a1.U0(state)
                    state.d1(0.0f)
                    transition.p(target)
                    transition.n(0L)
                    state.N0(currentValue)
                    state.i.value = target
                }
                // M is read while holding the mutex S, so the read cannot overlap another holder
                // of the same lock.
                val lockedValue = state.S.withLock { state.M }
                if (target != lockedValue) {
                    // Long.MIN_VALUE in U selects passing X to r on the object derived from this
                    // coroutine's context. Otherwise Y0 is called.
                    if (state.U == Long.MIN_VALUE) {
                        i1.b_2.u(coroutineContext).r(state.X)
                    } else {
                        state.Y0()
                    }
                    y.a1.X0(state)
                }
                // Returns early when z already holds the target, which skips the record setup and
                // the final steps.
                if (state.z.value == target) {
                    return Unit
                }
                val fraction = state.Q
                // The record is set up only while the fraction is below 1 and there is either no
                // record or one whose spec b is set.
                if (fraction.g() < 1.0f) {
                    var animation = state.W
                    if (animation == null || animation.b != null) {
                        val spec = animation?.b
                        if (animation != null && spec != null) {
                            velocity = spec.m(animation.a, animation.e, endVector, animation.f ?: velocity) as y.l
                        } else if (animation != null && animation.a != 0L) {
                            val durationNanos = animation.g
                            // Without a spec, velocity is 1 divided by the duration in seconds,
                            // and a duration of Long.MIN_VALUE falls back to state.O. For example,
                            // 500000000 ns gives 0.5 s and a velocity of 2. A zero or negative
                            // duration keeps the default.
                            val seconds = (if (durationNanos == Long.MIN_VALUE) state.O else durationNanos) / 1E9f
                            if (!(seconds <= 0.0f)) {
                                velocity = y.l(1.0f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = y.t0_2()
                        }
                        val startVector = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.g()
                        startVector.e(0, fraction.g())
                        val totalDuration = state.O
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = velocity
                        // The remaining time is the untravelled share of O. For example, a
                        // fraction of 0.25 with O at 400000000 gives an h of 300000000.
                        animation.h = ((1.0 - fraction.g()) * totalDuration).roundToLong()
                        state.W = animation
                    }
                }
                // These final steps run whether or not the record was rebuilt, and they end with
                // the fraction set back to 0.
                y.a1.V0(state)
                state.N0(target)
                y.a1.W0(state)
                state.d1(0.0f)
                Unit
            }
            15 -> {
                loadProOptions()
                Unit
            }
            else -> {
                // Kind 16, the phone's cursor events, is now app.flow.RemoteCursorTask.
                RemoteCursorTask(
                    firstCapture as TouchDragHelper, thirdCapture as CursorController, fourthCapture as View,
                    fifthCapture as PinchGestureState,
                ).invoke(receiver as RemoteEvent)
                Unit
            }
        }
    }
}
