/*
 * Runs one of many small coroutine bodies, with the body chosen by an index fixed at construction.
 * The two constructor values, input and extra, are the operands of that body, and every case casts
 * them to the types it expects. create builds a fresh task with the same index, and invoke runs
 * that task's invokeSuspend at once. The bodies have no suspension points, so each call finishes
 * in one pass. The bodies set UI state values, send analytics, drive web views and swap jobs.
 */
package app.core2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.view.KeyEvent
import android.view.ViewParent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import ads.whale.VideoFinderCallback
import app.ads.CustomAdsLoader
import app.analytics.AnalyticsTracker
import app.bookmarks.ImpressionSaver
import app.compose2.HistoryPageApply
import app.compose2.HistoryViewModel
import app.coroutines.TaskScope
import app.coroutines2.CoroutineTask
import app.dates.DateUtils
import app.db.entity.Video
import web.tabs.FeedDiscoveryTab
import app.dispatch3.SizeCallback
import app.download3.ComposeVideoSupport
import app.events.EventPayload
import app.feed.ui.FeedScreenState
import app.adapter.TaggedWrapper
import app.jobs.JobHolder
import app.keys.KeyConstants
import ap.i_2 as SuspendLambda2
import app.listeners.KeyEventListener2
import app.loading.progress.CursorController
import app.adblock.AutoWhitelistChecker
import app.core.Logger2
import app.main.ActivityHolder
import app.main.DispatchSuspendLambda
import app.main.MainActivity2
import app.main.NewsScreen
import app.main.SearchRequest
import app.main.ZeusAppViewModel
import app.player.WebViewVideoController
import app.prefs.PrefsStore
import readability.Readability
import app.remote.KeyEvent2
import app.remote.OpenVideoPlayer
import app.remote.RawCommand
import app.remote.Search
import app.remote.SetIncognitoModeEvent
import app.remote.UnknownEvent
import app.state.ComposeState
import app.state.DelegatedState
import app.state.MutableValue
import app.ui10.CollectionHelpers
import app.ui5.SnackbarLength
import app.video.repository.VideosRepository
import app.webscreen.WebScreenParams
import app.webview2.TabWebView
import app.webview2.WebTab
import app.webview2.WebViewPager
import app.webview2.WebViewPagerController
import app.remote.dispatch.WindowHolder
import browser.plugins.VideoCandidate
import browser.plugins.YoutubeHdQuality
import browser.plugins.VideoQuality
import browser.plugins.YoutubeHdBridge
import com.garralia.remote.events.RemoteEvent
import com.common.components.ads.custom.CustomAd
import com.common.components.ads.custom.Impression
import com.common.components.readability.Article
import com.common.components.webviewdialog.WebViewDialogController
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import remotecontrol.WindowOwner
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects the body that runs.
 */
class SuspendTaskContinuation(
    input: Any?,
    extra: Any?,
    completion: Continuation<Any?>?,
    index: Int
) : SuspendLambda2(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Mutable only because cases 22 and 23 overwrite it in create with the value passed to invoke;
     * the other cases keep the value given at construction.
     */
    var input: Any? = input
    /**
     * Second operand of the body; it is never reassigned after construction, so every run of a
     * given task sees the same value.
     */
    val extra: Any? = extra
    /**
     * Selects the branch in create, invoke and invokeSuspend; all three must agree on what each
     * number means, or a cast in invokeSuspend will fail.
     */
    val caseIndex: Int = index

    /**
     * Leaves input null; the only callers here are cases 22 and 23 of create, which fill input
     * right after this constructor returns.
     */
    constructor(extra: Any?, completion: Continuation<Any?>?, index: Int) : this(null, extra, completion, index)

    /**
     * Sends one "vpn_dialog_opened" event with input as the source and the current value of the
     * state held in extra as "is_pro"; the result argument is not read.
     */
    private fun sendVpnDialogOpened(result: Any?): Any? {
        // Double-checked creation of the shared tracker: the second null test inside the lock
        // stops two threads from each creating an instance.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val analyticsTracker: AnalyticsTracker = AnalyticsTracker.instance!!
        // A null input is sent as a null "source" value instead of failing.
        val sourcePair = Pair("source", input as String?)
        val isPro: Any? = (extra as DelegatedState<Any?>).value
        analyticsTracker.sendCustom("vpn_dialog_opened", mapOf(sourcePair, Pair("is_pro", isPro)))
        return Unit
    }

    /**
     * Copies the captured operands into a new task with the same index, casting each to the type
     * its body expects, so a wrong operand type fails here rather than later.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val task: SuspendTaskContinuation
        when (caseIndex) {
            0 -> return SuspendTaskContinuation(
                input as TaggedWrapper?, extra as List<*>?, completion, 0)
            1 -> return SuspendTaskContinuation(
                input as MutableValue<Any?>?,
                extra as Bitmap?,
                completion,
                1)
            2 -> return SuspendTaskContinuation(
                input as ZeusAppViewModel?, extra as NewsScreen?, completion, 2)
            3 -> return SuspendTaskContinuation(
                input as ZeusAppViewModel?, extra as Context?, completion, 3)
            // Cases 22 and 23 take their input from the argument passed to create, not from a
            // captured field, so the same task can be invoked with a different receiver each time.
            6 -> return SuspendTaskContinuation(
                input as EventPayload?, extra as AnalyticsTracker?, completion, 6)
            7 -> return SuspendTaskContinuation(
                input as ZeusAppViewModel?, extra as CustomAd?, completion, 7)
            8 -> return SuspendTaskContinuation(
                input as ZeusAppViewModel?, extra as VideoInfo?, completion, 8)
            9 -> return SuspendTaskContinuation(
                input as FeedDiscoveryTab?, extra as ArrayList<*>?, completion, 9)
            10 -> return SuspendTaskContinuation(
                input as TabWebView?, extra as MutableValue<Any?>?, completion, 10)
            11 -> return SuspendTaskContinuation(
                input as VideosRepository?, extra as Uri?, completion, 11)
            12 -> return SuspendTaskContinuation(
                input as MutableValue<Any?>?, extra as Video?, completion, 12)
            13 -> return SuspendTaskContinuation(
                input as WebView?, extra as WebResourceRequest?, completion, 13)
            14 -> return SuspendTaskContinuation(
                input as VideoCandidate?, extra as YoutubeHdBridge?, completion, 14)
            15 -> return SuspendTaskContinuation(
                input as HistoryViewModel?, extra as List<*>?, completion, 15)
            16 -> return SuspendTaskContinuation(input as HistoryViewModel?, extra, completion, 16)
            17 -> return SuspendTaskContinuation(
                input as WebViewDialogController?, extra as String?, completion, 17)
            18 -> return SuspendTaskContinuation(
                input as MutableValue<Any?>?, extra as Exception?, completion, 18)
            19 -> return SuspendTaskContinuation(
                input as String?, extra as DelegatedState<Any?>?, completion, 19)
            20 -> return SuspendTaskContinuation(
                input as WebView?, extra as WebViewVideoController?, completion, 20)
            21 -> return SuspendTaskContinuation(
                input as MutableValue<Any?>?, extra as NativeAd?, completion, 21)
            // The value argument becomes the input here, so one captured task can be run against a
            // different receiver on each invoke.
            22 -> {
                task = SuspendTaskContinuation(extra as String?, completion, 22)
                task.input = value
                return task
            }
            23 -> {
                task = SuspendTaskContinuation(extra as JobHolder?, completion, 23)
                task.input = value
                return task
            }
            // Any index without its own branch, including 4 and 5, falls to the else branch and
            // yields a task with index 29.
            24 -> return SuspendTaskContinuation(
                input as ViewParent?, extra as WindowHolder?, completion, 24)
            25 -> return SuspendTaskContinuation(
                input as FeedScreenState?, extra as NewsFeed?, completion, 25)
            26 -> return SuspendTaskContinuation(
                input as Readability?, extra as Article?, completion, 26)
            27 -> return SuspendTaskContinuation(
                input as CursorController?, extra as MutableValue<Any?>?, completion, 27)
            28 -> return SuspendTaskContinuation(
                input as WebViewPagerController?, extra as WebTab?, completion, 28)
            else -> return SuspendTaskContinuation(
                input as SizeCallback?, extra as Size?, completion, 29)
        }
    }

    /**
     * Always builds a new task through create before running it, so the receiver's own fields are
     * never changed by a run.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        when (caseIndex) {
            // Only these four cases hand back the body's result (a found video, a stored video,
            // the Boolean from the job swap, or the HTML string); every other case returns Unit
            // whatever the body produced.
            8, 11, 23, 26 -> return (create(p1, p2) as SuspendTaskContinuation).invokeSuspend(Result.success(Unit))
            else -> {
                val task: SuspendTaskContinuation = create(p1, p2) as SuspendTaskContinuation
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * Runs the selected body synchronously; the result argument is ignored by every case.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stays true unless case 23 finds its slot already taken.
        var started = true
        when (caseIndex) {
            0 -> {
                ((input as TaggedWrapper).target as ComposeState<Any?>).value = extra as List<*>?
                return Unit
            }
            1 -> {
                (input as MutableValue<Any?>).value = extra as Bitmap?
                return Unit
            }
            2 -> {
                app.effects.NewsScreenOpened(input as ZeusAppViewModel, extra as NewsScreen).run()
                return Unit
            }
            // Returns whatever the PinReset call returns, although invoke discards it for this
            // index.
            3 -> return app.lockscreen.PinReset((input as ZeusAppViewModel).appLockHelper, extra as Context).invoke()
            6 -> {
                val analyticsTracker: AnalyticsTracker = extra as AnalyticsTracker
                val eventPayload2: EventPayload = input as EventPayload
                // Logging and tracking share one try block, so an exception from the tracking
                // client or from any listener skips the remaining listeners and is only logged.
                try {
                    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                    val name: String? = eventPayload2.name as String?
                    crashlytics.log("event: $name")
                    Logger2.d("AppTracking", "trackEvent: '$name'", null)
                    // Skipped silently when no tracking client is set; the listeners below still
                    // run.
                    analyticsTracker.appTrackingClient?.trackEvent(
                        name,
                        eventPayload2.params as Map<*, *>?,
                        null,
                        eventPayload2.value as Long?)
                    for (keyEventListener2: KeyEventListener2 in analyticsTracker.trackers) {
                        keyEventListener2.trackKeyEvent(name)
                    }
                } catch (exception2: Exception) {
                    Logger2.e("AppTracking", "sendEvent: ", exception2)
                }
                return Unit
            }
            7 -> {
                val customAdsLoader: CustomAdsLoader = (input as ZeusAppViewModel).customAdsLoader
                val adId: String = (extra as CustomAd).adId
                // An ad with no saved record starts from zero impressions and a last time of 0, so
                // its first tracked impression always passes the rate check.
                val impression: Impression? = customAdsLoader.impressions[adId]
                val impression2: Impression = impression ?: Impression(0L, 0, 0)
                val timeInMillis: Long = System.currentTimeMillis()
                // At most one tracked impression per ad every 15 minutes.
                if (timeInMillis - impression2.lastImpressionAt < 15 * 60000) {
                    Logger2.w("CustomAdsLoader", "trackImpression ($adId): rate limited", null)
                } else {
                    // The new record carries the current time and an impression count one higher,
                    // and it is what the event reports.
                    val impression3: Impression = impression2.copy(
                        timeInMillis,
                        impression2.impressions + 1
                    )
                    if (AnalyticsTracker.instance == null) {
                        synchronized(AnalyticsTracker::class.java) {
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = AnalyticsTracker()
                            }
                        }
                    }
                    val analyticsTracker: AnalyticsTracker = AnalyticsTracker.instance!!
                    analyticsTracker.sendCustom(
                        "custom_ad_impression",
                        mapOf(
                            Pair("id", adId),
                            Pair("impressions", impression3.impressions),
                            Pair("clicks", impression3.clicks)))
                    // The map is updated only after the event is sent, so the reported count
                    // matches the stored one.
                    customAdsLoader.impressions.put(adId, impression3)
                    fs.c0_2.C(customAdsLoader.scope, null, null, ImpressionSaver(customAdsLoader, null, 3), 3)
                }
                return Unit
            }
            8 -> {
                // The lookup result is returned and passed back by invoke for this index.
                return ComposeVideoSupport.findVideoForInfo(
                    (input as ZeusAppViewModel).videosRepository,
                    extra as VideoInfo?)
            }
            // Case 9 moved to FeedsAppendTask.
            9 -> return FeedsAppendTask(input as FeedDiscoveryTab, extra as ArrayList<*>).invoke(null, null)
            10 -> {
                // Only a playing video clears the flag; when nothing is playing, the flag keeps
                // its current value.
                if ((input as TabWebView).webViewVideoController.playing.value as Boolean) {
                    (extra as MutableValue<Any?>).value = false
                }
                return Unit
            }
            11 -> {
                // invoke returns this lookup result to the caller.
                return (input as VideosRepository).getVideoByUrl(extra as Uri?)
            }
            12 -> {
                (input as MutableValue<Any?>).value = extra as Video?
                return Unit
            }
            13 -> {
                val webView: WebView = input as WebView
                val request: WebResourceRequest = extra as WebResourceRequest
                // Reloads the request's URL with its original headers in the same web view.
                webView.loadUrl(request.url.toString(), request.requestHeaders)
                return Unit
            }
            14 -> {
                // Case 14 moved to browser.plugins.YoutubeHdQuality.
                YoutubeHdQuality(input as VideoCandidate, extra as YoutubeHdBridge).run()
                return Unit
            }
            15 -> {
                // Case 15 moved to app.compose2.HistoryPageApply.
                HistoryPageApply(input as HistoryViewModel, extra as List<*>?).invoke()
                return Unit
            }
            16 -> {
                (input as HistoryViewModel).refresher.invoke(extra)
                return Unit
            }
            17 -> {
                try {
                    // Without a web view the call does nothing, and any failure in the script call
                    // is caught and logged so the coroutine still completes.
                    val webView: WebView? = (input as WebViewDialogController)._webView
                    if (webView != null) {
                        // JSONObject.quote wraps the text as a quoted, escaped string literal, so
                        // quotes or backslashes in it cannot break the script; a null code becomes
                        // an empty string.
                        webView.evaluateJavascript(
                            "onExternalTrackingCode(" + JSONObject.quote(extra as String?) + ")",
                            VideoFinderCallback(0))
                    }
                } catch (exception: Exception) {
                    Logger2.e("WebViewDialog", "fetchExternalTrackingCode", exception)
                }
                return Unit
            }
            18 -> {
                val mutableState2: MutableValue<Any?> = input as MutableValue<Any?>
                // A null exception message shows as "Error: null", because string concatenation
                // turns null into that text.
                mutableState2.value = "Error: " + (extra as Exception).message
                return Unit
            }
            19 -> {
                return sendVpnDialogOpened(result)
            }
            20 -> {
                (input as WebView).evaluateJavascript(
                    (extra as WebViewVideoController).lazyLoader.value as String,
                    null)
                return Unit
            }
            21 -> {
                (input as MutableValue<Any?>).value = extra as NativeAd?
                return Unit
            }
            22 -> {
                (input as PrefsStore).set(KeyConstants.stringKey, extra as String?)
                return Unit
            }
            23 -> {
                val scope: TaskScope = input as TaskScope
                val jobHolder: JobHolder = extra as JobHolder
                // Takes the previous job and clears the slot in one atomic step, so that job goes
                // to the new dispatch lambda and is never held by two callers.
                val job = jobHolder.currentJob.getAndSet(null)
                val atomicReference = jobHolder.currentJob
                val job2 = fs.c0_2.C(scope, null, null, DispatchSuspendLambda(job, jobHolder, null, 26), 3)
                // Store the new job unless another one was stored in the meantime.
                while (!atomicReference.compareAndSet(null, job2)) {
                    // A slot that is already filled ends the loop with false; the slot keeps the
                    // other job, while the job launched above is not stored.
                    if (atomicReference.get() != null) {
                        started = false
                        break
                    }
                }
                // True means this call's job now sits in the holder.
                return started
            }
            24 -> {
                val viewParent: ViewParent = input as ViewParent
                // Parents that do not own a window leave the holder's window unchanged.
                if (viewParent is WindowOwner) {
                    (extra as WindowHolder).window = viewParent.window
                }
                return Unit
            }
            25 -> {
                (input as FeedScreenState).load(extra as NewsFeed)
                return Unit
            }
            // Moved to readability.Readability.articleToHtml.
            26 -> return (input as Readability).articleToHtml(extra as Article)
            27 -> {
                (input as CursorController).visible.value = (extra as MutableValue<Any?>).value
                return Unit
            }
            28 -> {
                (input as WebViewPagerController).show(extra as WebTab?)
                return Unit
            }
            else -> {
                (input as SizeCallback).invoke(extra as Size?)
                return Unit
            }
        }
    }
}
