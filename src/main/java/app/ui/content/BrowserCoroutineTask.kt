/*
 * Bundles many unrelated suspend jobs into one callable object and picks the job to run from the
 * integer kind set at construction. Each constructor stores its arguments in the untyped slots
 * target, first, second and third, and invoke casts them back to the types that branch expects, so
 * the constructor, the slot order and the kind must agree or a ClassCastException follows. The
 * value passed to invoke is whatever the chosen branch needs: a coroutine scope, a sharing command
 * or a flow collector. Larger branches are moved into private helper methods that read the same
 * slots.
 */
package app.ui.content

import adblock.AdBlockManager
import adblock.HideCssInjection

import analytics.Analytics

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import androidx.webkit.WebViewFeature
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.garralia.remote.events.RemoteEvent
import com.common.components.adblocker.RsAdBlocker
import com.common.components.browser.plugins.VideoFinderPlugin
import com.common.components.readability.Article
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation

import details.VideoDetailsRepository
import details.VideoDetailsTask

import dispatch.MainThreadAction

import events.CommandEvent
import app.remote.InjectStartScriptEvent
import events.InjectStartScriptResult
import events.LoadUrlEvent
import app.remote.RunJsEvent
import events.TabActionEvent
import app.remote.TabEvent
import events.VideoItem
import events.VideoRecommendationsResult
import events.VideosFoundResult

import feeddb.FeedDaoQuery

import feedmodel.Feed
import feedmodel.FeedWithItems

import feeds.FeedSource
import feeds.FeedsRepository

import feedui.FeedItemCollector

import finder.FoundVideo

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

import logging.AppLogger

import app.main.ZeusAppViewModel

import org.json.JSONObject

import player.PlayerViewModel

import reader.RssReader

import readerui.ReaderMessageTask

import app.ads2.ServerApi

import records.RecordItem
import records.RecordRepository

import recordsdb.RecordQuery

import remote.RemoteEventSender
import remote.RemoteEvents

import routes.BrowserScreenState

import scripts.ScriptResultCallback

import settings.AppSettings

import tabmanager.StartScripts
import app.actions2.TabManager

import tabs.BrowserTab
import tabs.BrowserWebView
import app.webview2.ViewportMode

import tasks.BackgroundTask

import videos.VideoRecommendationLoader

import youtube.QualityInfo
import browser.plugins.VideoQuality
import youtube.YoutubeQualityController

/**
 * Implements the suspend (Any?) -> Any? function type, so an instance can be passed anywhere such
 * a block is accepted, for example as the block of withContext or of coroutineScope.
 */
class BrowserCoroutineTask : suspend (Any?) -> Any? {
    /**
     * Chooses the branch in invoke; any value without its own branch falls into the reader-mode
     * branch at the end.
     */
    val kind: Int
    var target: Any? = null
    val third: Any?
    var first: Any? = null
    var second: Any? = null

    /**
     * Fixes kind to 3, the branch that observes the single feed whose id comes from the feed
     * stored in third and writes it into state.
     */
    constructor(repository: FeedsRepository, feed: FeedWithItems, scope: CoroutineScope, state: MutableState<Any?>) {
        kind = 3
        target = repository
        third = feed
        first = scope
        second = state
    }

    /**
     * Puts state in third and info in first, the layout read by kinds 15 and 24.
     */
    constructor(state: MutableState<Any?>, target: Any?, info: VideoInfo, kind: Int) {
        this.kind = kind
        third = state
        this.target = target
        first = info
    }

    constructor(target: Any?, first: Any?, third: Any?, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.target = target
        this.first = first
        this.third = third
        second = state
    }

    constructor(target: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 23, the branch handled by runLatestSession, which reads the factory, the
     * shared reference and the block from first, second and third.
     */
    constructor(
        factory: (CoroutineScope) -> Any?,
        reference: AtomicReference<v1.r_2?>,
        block: suspend (Any?) -> Any?,
    ) {
        kind = 23
        first = factory
        second = reference
        third = block
    }

    /**
     * Runs the script in first on the WebView in target, then compares the quality reported by the
     * controller in second with the wanted quality in third and logs the outcome; with no quality
     * info the current value is UNKNOWN, so success is false unless UNKNOWN was the target.
     */
    private suspend fun setYoutubeQuality(): Any? {
        try {
            (target as WebView).evaluateJavascript(first as String, null)
            // Gives the page time to apply the script before the quality is read; the delay is
            // cancellable, so cancellation can end the method here.
            delay(2000L)
            val info = (second as YoutubeQualityController).qualityInfo.value as QualityInfo?
            val current: VideoQuality
            if (info != null) {
                current = info.quality
            } else {
                current = VideoQuality.UNKNOWN
            }
            val success = current == third as VideoQuality
            // Creates the Analytics singleton lazily with a double check under the class lock, so
            // concurrent callers build at most one instance.
            if (Analytics.instance == null) {
                synchronized(Analytics::class.java) {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                }
            }
            val analytics = Analytics.instance!!
            analytics.logEvent(
                "youtube_hd_quality_change",
                mapOf(Pair("success", success), Pair("current", current.label()), Pair("target", third as VideoQuality)),
            )
        } catch (e: CancellationException) {
            // Rethrows cancellation so the coroutine still stops; any other failure is only logged
            // and the method returns Unit.
            throw e
        } catch (e: Exception) {
            AppLogger.error("YoutubeHD", "setQuality: $e", null)
        }
        return Unit
    }

    /**
     * Reads the worker's foreground info; if there is none it throws an IllegalStateException
     * naming the worker id, otherwise it logs and submits a setForegroundAsync call to the
     * updater's executor and returns what uo.k_2.g produces for that future.
     */
    private suspend fun updateForegroundNotification(): Any? {
        val workerId = (first as ra.o_2).c
        val worker = target as ia.s_2
        val foregroundInfo = ja.d0.a(worker.getForegroundInfoAsync(), worker) as ia.l?
        if (foregroundInfo == null) {
            throw IllegalStateException(a0.p_2.p("Worker was marked important (", workerId, ") but did not provide ForegroundInfo"))
        }
        ia.t_2.e().a(sa.i_2.a, "Updating notification for $workerId")
        val updater = second as sa.j_2
        val context = third as Context
        val executor = updater.a.i as f9.j0_2
        val future: w3.l = uo.e_2.m(
            ch.b_2(executor, "setForegroundAsync", ae.a_2(updater, worker.id, foregroundInfo, context, 10), 6),
        )
        return uo.k_2.g(future)
    }

    /**
     * Gives each new call the slot in reference: the new session replaces the old one, and the old
     * session's Job a is cancelled and joined before this block starts, so a previous block is
     * stopped before the new one runs.
     */
    private suspend fun runLatestSession(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        val reference = second as AtomicReference<v1.r_2?>
        @Suppress("UNCHECKED_CAST")
        val session = v1.r_2(scope.coroutineContext.job, (first as (CoroutineScope) -> Any?).invoke(scope))
        val previous = reference.getAndSet(session)
        if (previous != null) {
            previous.a.cancelAndJoin()
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return (third as suspend (Any?) -> Any?).invoke(session.b)
        } finally {
            // Release the slot only if no newer session has replaced this one.
            while (!reference.compareAndSet(session, null) && reference.get() === session) {
            }
        }
    }

    /**
     * Loads details only while the state is still null, so a later call after a success does
     * nothing; if the lookup yields null, the next call tries again. The lookup runs on
     * Dispatchers.Default.
     */
    private suspend fun loadVideoDetails(): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = third as MutableState<Any?>
        if (state.value == null) {
            state.value = withContext(
                Dispatchers.Default,
                VideoDetailsTask(target as VideoDetailsRepository, first as VideoInfo, null),
            )
        }
        return Unit
    }

    /**
     * Declared as Nothing, so it can only end by exception or cancellation, never by a normal
     * return.
     */
    private suspend fun awaitPointerInput(scope: v2.o0_2): Nothing {
        return coroutineScope<Nothing>(b5.f_2(scope, first as Function1<*, *>, second as x0.b_2, third as x0.j_2, null, 13))
    }

    /**
     * Does nothing if target already equals the value in animatable.e. Otherwise it reads the
     * animation spec from the state in second at call time, so the latest spec is used, runs the
     * animation toward target, and then passes animatable.d() to the optional callback held in
     * third.
     */
    private suspend fun animateToTarget(): Any? {
        val animatable = first as y.c_2
        if (target == animatable.e.value) {
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val spec = (second as State<y.j_2>).value
        y.c_2.b(animatable, target, spec, null, 12)
        @Suppress("UNCHECKED_CAST")
        val callback = (third as State<Function1<Any?, Any?>?>).value
        callback?.invoke(animatable.d())
        return Unit
    }

    /**
     * Loops until an exception or cancellation ends it. The float holder starts at 1.0 and is
     * handed to each new frame object, and whenever its value is 0.0 after a frame, the extra call
     * on scope below runs.
     */
    private suspend fun runFrameLoop(scope: CoroutineScope): Nothing {
        val velocity = kotlin.jvm.internal.z_2()
        velocity.f = 1.0F
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val frame = c0.j_2(second as MutableState<Any?>, third as y.g0_2, velocity, scope)
            if (coroutineContext[v2.c1.M] != null) {
                throw ClassCastException()
            }
            i1.b_2.u(coroutineContext).r(frame)
            if (velocity.f == 0.0F) {
                `is`.v0_2.m(i1.b_2.D(q3.n_2(21, scope)), y.f0_2(2, null))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The suspending stateIn waits for the first RSS-feed value, then collection keeps
                // writing updates into the two states in second and third until the scope in first
                // is cancelled.
                val feeds = (target as FeedsRepository).observeSource(FeedSource.RSS_FEEDS)
                    .stateIn(first as CoroutineScope)
                feeds.collect(FeedStateCollector(0, second as MutableState<Any?>, third as MutableState<Any?>))
            }
            1 -> {
                val mutex = second as ps.c_2
                mutex.h()
                // The finally block makes sure mutex.b(null) runs after mutex.h(), even if the
                // scoped block throws or is cancelled.
                try {
                    coroutineScope(a0.c_2(third as h9.t_2, null, 3))
                } finally {
                    mutex.b(null)
                }
                return Unit
            }
            2 -> {
                val rect = second as Rect
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom
                // Copies the rect's four edges into an r3.l, passes it with the capture session to
                // b3.c_2.a, and hands the converted result to the consumer in third.
                val result = b3.c_2.a(target as b3.c_2, first as ScrollCaptureSession, r3.l(left, top, right, bottom)) as r3.l
                (third as Consumer<Any?>).accept(c2.k0_2.A(result))
                return Unit
            }
            3 -> {
                val feed = (target as FeedsRepository).observeFeed((third as FeedWithItems).feed.id)
                    .stateIn(first as CoroutineScope)
                feed.collect(FeedItemCollector(second as MutableState<Any?>, 0))
            }
            4 -> {
                val scrollState = first as c0.g_2
                val completion = scrollState.b0
                val job = (argument as CoroutineScope).coroutineContext.job
                // Every exit path clears g0 and d0 and calls completion.a. A cancellation passes
                // its exception and is rethrown; other failures pass null and are rethrown;
                // success calls completion.b() first and then completion.a(null).
                try {
                    scrollState.g0 = true
                    scrollState.Y.f(a0.s1_2.Default, b5.f_2(second as c0.n2_2, scrollState, third as c0.d_2, job, null, 1))
                    completion.b()
                } catch (e: CancellationException) {
                    scrollState.g0 = false
                    completion.a(e)
                    scrollState.d0 = false
                    throw e
                } catch (e: Throwable) {
                    scrollState.g0 = false
                    completion.a(null)
                    scrollState.d0 = false
                    throw e
                }
                scrollState.g0 = false
                completion.a(null)
                scrollState.d0 = false
                return Unit
            }
            5 -> return adblock.GenericHideCssTask(target as String, first as adblock.AdBlocker, second as String, third as WebView).invoke(argument as kotlinx.coroutines.CoroutineScope)
            6 -> {
                val repository = target as FeedsRepository
                val feed = first as Feed
                val name = (second as MutableState<String>).value
                // Copies every field of the feed except the name, which comes from the state in
                // second.
                val updated = Feed(feed.id, name, feed.isEnabled, feed.order, feed.createdAt, feed.updatedAt)
                val dao = repository.dao
                // The database write finishes before the callback in third runs on the main
                // thread, so the callback sees the renamed feed already stored.
                a.a_2.K(dao.database, false, true, FeedDaoQuery(dao, updated, 3))
                withContext(Dispatchers.Main, MainThreadAction(third as () -> Unit, null, 0))
                return Unit
            }
            7 -> {
                val scope = argument as CoroutineScope
                // Needs a ContinuationInterceptor in the scope's context; the non-null assertion
                // throws if there is none.
                val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
                val database = first as f9.w_2
                val context = interceptor + f9.i0_2(interceptor)
                val transactionContext = context + ks.v_2(context, database.i)
                val continuation = second as Continuation<Any?>
                // Runs the block in third in the combined context and passes its result to the
                // continuation in second, which resumes whoever is waiting on it.
                val result = withContext(transactionContext, third as a0.c_2)
                continuation.resume(result)
                return Unit
            }
            8 -> {
                val collector = argument as FlowCollector<Any?>
                val tableIds = second as IntArray
                val tracker = first as f9.u0_2
                // The extra block runs only when tracker.h.a accepts the table ids; the finally
                // then always calls tracker.h.b with the same ids, even if collection fails or is
                // cancelled.
                if (tracker.h.a(tableIds)) {
                    val context = a.a_2.y(tracker.a, false)
                    withContext(context, a0.m0_2(tracker, null, 14))
                }
                try {
                    tracker.i.a(a0.l0_2(kotlin.jvm.internal.c0_2(), collector, third as Array<String>, tableIds, 1))
                } finally {
                    tracker.h.b(tableIds)
                }
            }
            9 -> {
                val repository = target as RecordRepository
                val id = (first as RecordItem).record.id
                // The query runs to completion first, and only then does the callback in third get
                // the state's current value.
                a.a_2.K(repository.dao.store.database, false, true, RecordQuery(id, 7))
                (third as (Any?) -> Any?).invoke((second as MutableState<Any?>).value)
                return Unit
            }
            10 -> {
                val viewModel = target as PlayerViewModel
                // Collects viewModel.events.f with a collector built from the player, the view
                // model, the video info and the object in third.
                viewModel.events.f.collect(a0.l0_2(first as ExoPlayer, viewModel, second as VideoInfo, third as n6.e_2, 2))
            }
            11 -> {
                val shared = second as `is`.e1_2
                // START collects the upstream into shared; STOP does nothing;
                // STOP_AND_RESET_REPLAY_CACHE throws when the initial value is identical to
                // is.v0_2.a, and otherwise passes it to shared.i.
                when (argument as SharingCommand) {
                    SharingCommand.START -> (first as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {
                    }
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initial = third as Float?
                        if (initial === `is`.v0_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.i(null, initial)
                    }
                }
                return Unit
            }
            12 -> {
                val upstream = first as Flow<Any?>
                val shared = second as `is`.e1_2
                val started = target as `is`.b1
                // With the started value identical to is.y0_2.a, the upstream is collected at once
                // with no command handling.
                if (started === `is`.y0_2.a) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== `is`.y0_2.b) {
                    // For any started value other than a and b, a command flow is built from
                    // started and shared.f(), filtered through is.v_2 and two is.v0_2.j calls, and
                    // handed to is.v0_2.h with a kind-11 task that reuses the same upstream,
                    // shared and initial value.
                    val commands = js.j_2(`is`.a1(started, null), shared.f(), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    val distinct = `is`.v0_2.j(`is`.v0_2.j(`is`.v_2(commands, b5.n_2(2, 2, null), 0)))
                    `is`.v0_2.h(distinct, BrowserCoroutineTask(upstream, shared, third as Float?, 11))
                    return Unit
                }
                // With the started value equal to b, this first suspends on shared.f() with the
                // is.h0_2 condition and only then collects the upstream.
                `is`.v0_2.m(shared.f(), `is`.h0_2(2, 0, null))
                upstream.collect(shared)
                return Unit
            }
            13 -> return app.main.MainNavigationTask(first, second, third).invoke(argument)
            15 -> {
                val state = third as MutableState<Any?>
                // Unlike kind 24, this always recomputes and overwrites the state, even when it
                // already holds a value.
                val result = withContext(Dispatchers.Default, BackgroundTask(target as ZeusAppViewModel, first as VideoInfo, null, 8))
                state.value = result
                return Unit
            }
            16 -> {
                val page = second as o8.j_2
                val pagerState = first as y.a1
                val scope = argument as CoroutineScope
                val current = pagerState.z
                val progress = pagerState.Q
                // If the pager is not on this page, it starts a transition only when pagerState.N
                // is not null.
                if (current.value != page) {
                    val transition = pagerState.N
                    if (transition != null) {
                        y.o0_2.a(pagerState.T, y.u0_2(transition, pagerState, page, null))
                    }
                } else {
                    // Divides the value in third by 1,000,000 to get durationMillis; for example
                    // 3,000,000,000 gives 3000, and with progress 0.4 the animation runs for 1200
                    // ms from 0.4 down to 0.0.
                    val durationMillis = ((third as y.r1).l_2.value as Number).toLong() / 1000000
                    val start = progress.g()
                    val spec: y.v1_2 = y.d_2.q((progress.g() * durationMillis).toInt(), 0, null, 6)
                    y.d_2.e(start, 0.0F, spec, ae.n_2(scope, pagerState, page, 23), 4)
                }
                return Unit
            }
            17 -> {
                val list: List<Any?>
                // When the setting is off, the loader is skipped, and the state is still set to an
                // empty list so any old recommendations are cleared.
                if (!(target as AppSettings).videoRecommendations.value) {
                    list = emptyList()
                } else {
                    list = VideoRecommendationLoader.load(first as BrowserWebView, third as ServerApi) as List<Any?>
                }
                (second as MutableState<Any?>).value = list
                return Unit
            }
            18 -> return app.state.FullscreenControlsCheck(
                target as app.browser.BrowserState, first as app.webview2.TabWebView,
                second as app.webview2.WebTab, third as analytics.AnalyticsTracker,
            ).run()
            // Kinds 19 to 27 only route to the helper methods above, each of which reads the same
            // slots.
            19 -> return setYoutubeQuality()
            20 -> return updateForegroundNotification()
            21 -> {
                val count = ua.f_2.a(target as na.i_2, first as ra.o_2)
                (second as AtomicInteger).set((count as Number).toInt())
                (third as mk.r_2).cancel(true)
                return Unit
            }
            22 -> return ConstraintTrackingWorker.b(target as ConstraintTrackingWorker, first as ia.s_2, second as na.i_2, third as ra.o_2)
            23 -> return runLatestSession(argument as CoroutineScope)
            24 -> return loadVideoDetails()
            // Kinds 25 and 27 never return normally, since their helpers are declared as Nothing.
            25 -> awaitPointerInput(argument as v2.o0_2)
            26 -> return animateToTarget()
            27 -> runFrameLoop(argument as CoroutineScope)
            else -> {
                // Reader mode gets the article on the main thread, builds its HTML on
                // Dispatchers.Default, and shows it on the main thread; a null article or an
                // exception shows a message instead.
                val context = third as Context
                val reader = target as RssReader
                try {
                    val article = withContext(Dispatchers.Main, a0.h_2(first as BrowserWebView, reader, null, 7)) as Article?
                    if (article == null) {
                        AppLogger.error("RssReader", "Error getting article", null)
                        withContext(Dispatchers.Main, ReaderMessageTask(context, null, 7))
                        return Unit
                    }
                    AppLogger.debug("RssReader", "Article: $article", null)
                    val html = withContext(Dispatchers.Default, BackgroundTask(reader, article, null, 26)) as String
                    // If the tab has no current uri, the HTML is dropped and nothing is shown.
                    val pageUri = (second as BrowserTab).state.uri.value as Uri? ?: return Unit
                    // Changes only the scheme, so a page with scheme https opens as the same host,
                    // path and query under scheme reader.
                    val readerUri = pageUri.buildUpon().scheme("reader").build()
                    withContext(Dispatchers.Main, ReaderPageTask(third as Context, first as BrowserWebView, readerUri, html, null, 14))
                } catch (e: Exception) {
                    AppLogger.error("RssReader", "Error getting article", e)
                    withContext(Dispatchers.Main, ReaderMessageTask(context, null, 8))
                }
                return Unit
            }
        }
    }
}
