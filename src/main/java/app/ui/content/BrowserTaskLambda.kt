/*
 * Runs one of several short coroutine bodies picked by `variant`, with up to four untyped
 * arguments kept in `arg1`..`arg4` and cast back to their real types in `invokeSuspend`. A
 * secondary constructor builds a template instance. Calling it as a two-argument function makes
 * `create` copy the template with the caller's continuation, and for variants 9, 13 and 15 it also
 * stores the caller's first argument as `arg1`. `invoke` then runs the body once. The bodies
 * launch child coroutines, update Compose state, write preferences, show toasts, send analytics or
 * hand off to helper classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.content

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.browser.BrowserState
import app.callbacks.ResultEmitter
import app.callbacks.ResultHolder
import app.core.Logger2
import app.core2.WebUtils
import app.coroutines.CoroutineTask
import app.db.entity.FolderWithBookmarks
import app.download3.ComposeVideoSupport
import app.errors.InvalidStateException
import app.exoplayer.VideoPlayerViewModel
import app.history.HistoryRepository
import app.main.NavigationEvent
import app.main.ObserverLoop
import app.main.OpenUrl
import app.main.Search
import app.main.ZeusAppViewModel
import app.observer.ObserverHolder
import app.actions.onVideoOpened
import app.prefs.PreferencesRepository
import app.relay.RemoteServerHost
import app.remote.CursorScrollEvent
import app.sync.BookmarksRep
import app.tracking.FullscreenState
import app.tracking2.AppTrackingClient
import app.ui.tv.BookmarksViewModel
import app.webview2.TabWebView
import app.webview2.WebTab
import com.garralia.remote.events.RemoteEvent
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every variant depends on the same layout of `arg1`..`arg4`, so each secondary constructor and
 * each `create` branch must put its values back into the same slots.
 */
class BrowserTaskLambda private constructor(
    @JvmField val variant: Int,
    @JvmField var arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Builds variant 1 with `arg1` = scope, `arg2` = repository, `arg3` = state and `arg4` = view
     * model.
     */
    constructor(
        bookmarksViewModel: BookmarksViewModel,
        scope: CoroutineScope,
        bookmarksRep: BookmarksRep,
        state: MutableState<*>,
        completion: Continuation<*>?
    ) : this(1, scope, bookmarksRep, state, bookmarksViewModel, completion)

    /**
     * `state` lands in `arg3` and `fourth` in `arg4`. Variants 5, 7 and 11 therefore pass `(arg1,
     * arg2, arg4, arg3)` here, which keeps every slot unchanged.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        state: MutableState<*>,
        completion: Continuation<*>?,
        variant: Int
    ) : this(variant, first, second, state, fourth, completion)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : this(variant, first, second, third, fourth, completion)

    /**
     * `arg1` starts as null and is filled by `create` from the value passed to `invoke`.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : this(variant, null, second, third, fourth, completion)

    /**
     * Builds variant 10 with `arg1` = scope, `arg2` = server host, `arg3` = URL state and `arg4` =
     * the state watched by the observer loop.
     */
    constructor(
        serverHost: RemoteServerHost?,
        scope: CoroutineScope,
        urlState: MutableState<*>,
        state: MutableState<*>,
        completion: Continuation<*>?
    ) : this(10, scope, serverHost, urlState, state, completion)

    /**
     * Returns a fresh copy for each call, so setting `arg1` for variants 9, 13 and 15 never
     * changes the template that later calls copy.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 0)
            1 -> return BrowserTaskLambda(
                arg4 as BookmarksViewModel,
                arg1 as CoroutineScope,
                arg2 as BookmarksRep,
                arg3 as MutableState<*>,
                completion
            )
            2 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 2)
            3 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 3)
            4 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 4)
            // Example: with `arg3` = S and `arg4` = F, this passes F as `fourth` and S as `state`,
            // and the copy again has S in `arg3` and F in `arg4`.
            5 -> return BrowserTaskLambda(arg1, arg2, arg4, arg3 as MutableState<*>, completion, 5)
            6 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 6)
            7 -> return BrowserTaskLambda(arg1, arg2, arg4, arg3 as MutableState<*>, completion, 7)
            8 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 8)
            9 -> {
                val lambda = BrowserTaskLambda(arg2, arg3, arg4, completion, 9)
                lambda.arg1 = value
                return lambda
            }
            10 -> return BrowserTaskLambda(
                arg2 as RemoteServerHost?,
                arg1 as CoroutineScope,
                arg3 as MutableState<*>,
                arg4 as MutableState<*>,
                completion
            )
            11 -> return BrowserTaskLambda(arg1, arg2, arg4, arg3 as MutableState<*>, completion, 11)
            12 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 12)
            13 -> {
                val lambda = BrowserTaskLambda(arg2, arg3, arg4, completion, 13)
                lambda.arg1 = value
                return lambda
            }
            14 -> return BrowserTaskLambda(arg1, arg2, arg3, arg4, completion, 14)
            else -> {
                // Any variant outside 0..14 becomes 15, which `invokeSuspend` handles in its
                // `else` branch.
                val lambda = BrowserTaskLambda(arg2, arg3, arg4, completion, 15)
                lambda.arg1 = value
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // `p2` must be a `Continuation`, otherwise the cast throws before any body runs.
        val lambda = create(p1, p2 as Continuation<*>) as BrowserTaskLambda
        // The body runs once with a successful `Unit` result, and the value it returns is not
        // passed on.
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val a1 = arg1
        val a2 = arg2
        val a3 = arg3
        val a4 = arg4
        when (variant) {
            0 -> {
                // Rethrows the failure if `result` holds one; when called through `invoke` it is
                // always a success.
                result.getOrThrow()
                val _this = a1 as CoroutineScope
                // The bookmark load runs on `Dispatchers.IO` as a child of the scope held in
                // `arg1`.
                _this.launch(
                    Dispatchers.IO,
                    block = BookmarksLoadLambda(a2 as BookmarksRep, _this, a3 as MutableState<*>, a4 as MutableState<*>, null, 0)
                )
            }

            1 -> {
                result.getOrThrow()
                // Reads the currently selected folder. When it is null, nothing is launched and
                // the body returns `Unit`.
                val folderToLoad = (a4 as BookmarksViewModel).selectedFolder.value as FolderWithBookmarks?
                if (folderToLoad != null) {
                    val _this_2 = a1 as CoroutineScope
                    _this_2.launch(
                        Dispatchers.IO,
                        block = BookmarksLoadLambda(a2 as BookmarksRep, folderToLoad, _this_2, a3 as MutableState<*>, null)
                    )
                }
                return Unit
            }

            2 -> {
                result.getOrThrow()
                // Builds a `PendingNavigationEffect` and runs it at once, returning whatever it
                // returns.
                return PendingNavigationEffect(a1 as ZeusAppViewModel, a2 as WebTab, a3 as BrowserState, a4).invoke(null, null)
            }

            3 -> {
                result.getOrThrow()
                return CursorVisibilityEffect(a1 as BrowserState, a2 as ZeusAppViewModel, a3 as Context, a4 as WebTab).invoke(null, null)
            }

            4 -> {
                result.getOrThrow()
                // Moved to app.actions.VideoPlayerKt (onVideoOpened).
                (a4 as VideoPlayerViewModel).onVideoOpened(a2 as ZeusAppViewModel, a3 as VideoInfo, a1 as Int?)
                return Unit
            }

            5 -> {
                // Removes the host from history first, then passes the state's current value to
                // the callback in `arg4`, so the callback runs after the deletion.
                result.getOrThrow()
                (a1 as HistoryRepository).deleteHostFromHistory(a2 as String)
                (a4 as (Any?) -> Any?).invoke((a3 as MutableState<*>).value)
                return Unit
            }

            6 -> {
                result.getOrThrow()
                // The `0` length argument is `Toast.LENGTH_SHORT`. After the toast, the
                // bookmark-save event is tracked and the callback in `arg4` runs.
                Toast.makeText((a1 as Context), (a2 as String), 0).show();
                (a3 as AnalyticsTracker).track(AnalyticsEvent.BOOKMARKS_SAVED)
                (a4 as () -> Unit).invoke()
            }

            7 -> {
                result.getOrThrow()
                (a1 as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = CoroutineTask((a2 as Context), (a4 as File), (a3 as MutableState<*>), null, 18)
                )
            }

            8 -> {
                val analytics = a3 as AppTrackingClient
                val params = a2 as Map<*, *>?
                val name = a1 as String
                result.getOrThrow()
                // Any `Exception` thrown by logging, the SDK or a tracker is caught and logged.
                // Trackers after the one that throws are skipped.
                try {
                    val hasParams = params != null
                    // Example: name "open" with null params logs `sendEvent: 'open', meta: false`.
                    Logger2.d(
                        "AppTracking", "sendEvent: '" + name + "', meta: " + hasParams, null
                    )
                    FirebaseCrashlytics.getInstance().log("event: $name")
                    val twSdk = analytics.sdk
                    // The SDK is used only when present, and receives the params map and the flag
                    // in `arg4`, which may be null.
                    if (twSdk != null) {
                        twSdk.sendEvent(name, params, a4 as Boolean?, null)
                    }
                    val analyticsList = analytics.trackers as ArrayList<AnalyticsTracker>
                    // Each tracker receives only the event name, not the params.
                    for (tracker in analyticsList) {
                        tracker.trackEvent(name)
                    }
                } catch (e: Exception) {
                    Logger2.e("AppTracking", "sendEvent: ", e)
                }
            }

            9 -> {
                result.getOrThrow()
                val _this = a1 as CoroutineScope
                val observerHolder = a2 as ObserverHolder
                // `UNDISPATCHED` runs both children in the current thread until their first
                // suspension, so the emitter starts before the observer loop.
                _this.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ResultEmitter(observerHolder, a3 as ResultHolder, null, 0)
                )
                _this.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ObserverLoop(observerHolder, a4, null, 4)
                )
                return Unit
            }

            10 -> {
                result.getOrThrow()
                val networkWatcher = a2 as RemoteServerHost?
                networkWatcher?.let {
                    // When the host is null, or its base URL is null, the URL state keeps its old
                    // value.
                    val baseUrl = it.baseUrl()
                    // Example: base URL B gives "B/send-to-tv".
                    val urlWithPath = baseUrl?.let { url -> "$url/send-to-tv" }
                    if (urlWithPath != null) {
                        (a3 as MutableState<Any?>).value = urlWithPath
                    }
                }
                (a1 as CoroutineScope).launch(block = ObserverLoop(networkWatcher, a4 as MutableState<*>, null, 11))
            }

            11 -> {
                result.getOrThrow()
                // Only the exact value "teststar" triggers the toast and the callback; any other
                // value, including null, does nothing.
                val serverUrl = (a3 as MutableState<*>).value as String?
                if (serverUrl == "teststar") {
                    // `Locale.ROOT` gives locale-independent casing, so the toast reads "Debug
                    // mode: TRUE" or "Debug mode: FALSE".
                    val msg = (a1 as FullscreenState).debugSettings.isEnabled().toString().uppercase(Locale.ROOT)
                    android.widget.Toast.makeText((a2 as Context), "Debug mode: $msg", 0).show()
                    (a4 as () -> Unit).invoke()
                }
                return Unit
            }

            12 -> {
                result.getOrThrow()
                // Handed on to FocusEffectBlock.
                FocusEffectBlock(a1 as State<Boolean>, a2 as MutableLongState, a3 as () -> Unit, a4 as () -> Unit).run()
                return Unit
            }

            13 -> {
                result.getOrThrow()
                // Handed on to app.browser.RemoteScrollAccumulator.
                app.browser.RemoteScrollAccumulator(a3 as Ref.FloatRef, a2 as Ref.FloatRef, a4 as (Any?, Any?) -> Any?)
                    .accept(a1 as RemoteEvent)
                return Unit
            }

            14 -> {
                result.getOrThrow()

                // Moved to readability.Readability.show.
                readability.Readability.show(a1 as Context, a2 as TabWebView, a3 as Uri, a4 as String)
                return Unit
            }

            else -> {
                // `arg1` is the `MutablePreferences` supplied by the caller, `arg2` the new value
                // and `arg3` the key.
                val key = a3 as Preferences.Key<Any>
                result.getOrThrow()
                val _this = (a1 as MutablePreferences)
                // A null value removes the key rather than storing null.
                if (a2 != null) {
                    _this[key] = a2
                } else {
                    _this.remove(key)
                }
                // The edited preferences are handed to the repository in `arg4` only after the set
                // or remove step.
                PreferencesRepository.applyEdit(a4 as PreferencesRepository, _this)
            }
        }
        return Unit
    }
}
