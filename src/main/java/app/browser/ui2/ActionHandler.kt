/*
 * Bundles many small one-argument callbacks into one class: the integer kind picks a branch, and
 * the two captured values plus the call's argument are cast to the types that branch expects. Some
 * kinds hand the work to a dedicated class or static helper, while others act inline by updating
 * state, launching coroutine jobs, building lazy-list content or placing layout children. Most
 * branches return Unit, but a few return whatever their helper or constructor yields. The creator
 * must pair each kind with matching captured values, because a mismatch fails with
 * ClassCastException only when the callback runs.
 */
package app.browser.ui2

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.s0_2
import app.analytics.ActionEvent
import analytics.AnalyticsTracker
import app.browser.LazyListItems
import app.coroutines.CoroutineTask
import app.data.FeedRepository
import app.db.entity.Video
import app.video.VideoSource
import app.drawer.DrawerRowContent
import web.tabs.FeedDiscoveryTab
import app.compose2.HistoryViewModel
import app.historylist.HistoryItemContent
import app.lists.ListItemLambda
import app.main.ViewModelTask
import app.main.ZeusAppViewModel
import app.permissions.PermissionState
import app.playback.PlaybackToggleJob
import app.popup.TooltipAlignment
import app.popup.TooltipPopupPosition
import app.recommendations.VideoState
import app.core2.ScopedDisposable
import app.core2.SpeechController
import app.speech.SpeechLayoutState
import app.speech.SpeechLifecycleObserver
import app.browse.ui.VideoActionJob
import app.webscreen.WebScreenParams
import app.webview2.WebTab
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.ac0
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.network.sockets.CIOReaderKt
import io.ktor.server.http.content.StaticContentConfig
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** Single-argument callback whose behaviour is selected by [kind]. */
class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    // Takes the two captured values in reverse order.
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) : this(kind, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 through 28 each have their own branch. Any other value, including a negative
        // one, falls through to the else branch.
        return when (kind) {
            // Kind 0 (the RSS feeds found on the tab, as a state) is now TabListEffect.
            0 -> TabListEffect(first as WebTab, second as i1.a1<Any?>).invoke(value)
            // Cancels the captured task by removing its pending posts with removeCallbacks. The
            // argument is ignored.
            1 -> {
                val handlerContext = first as gs.d_2
                val task = second as a6.c_2
                handlerContext.f.removeCallbacks(task)
                Unit
            }
            // Kind 2 (where a tooltip for the placed element goes) is now app.popup.TooltipPositionCallback.
            2 -> app.popup.TooltipPositionCallback(first as View, second as Function1<Any?, Any?>).invoke(value)
            // Hands the value to the state first and then, if a listener was captured, to the
            // listener. The listener therefore runs after the state has received the value.
            3 -> {
                val state = first as i1.x_2
                val listener = second as v.h0_2?
                state.A(value)
                listener?.a(value)
                Unit
            }
            // Records the shutdown cause under the recomposer's lock. A non-null cause gets the
            // completion failure attached as suppressed, unless that failure is null or a
            // cancellation. A null cause is stored as is, and the failure is dropped.
            4 -> {
                val recomposer = first as i1.v_2
                val cause = second as Throwable?
                val failure = value as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        var suppressed = failure
                        if (suppressed != null) {
                            // Cancellation is not recorded as a suppressed failure.
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                cause.addSuppressed(suppressed)
                            }
                        }
                    }
                    recomposer.d = cause
                    // The state moves to ShutDown inside the same lock as the cause assignment, so
                    // code that takes that lock sees both changes together.
                    recomposer.t.i(null, i1.t1_2.ShutDown)
                }
                Unit
            }
            // The ActionEvent is tracked before the callback runs, so it is recorded even if the
            // callback throws.
            5 -> {
                val tracker = first as AnalyticsTracker
                val onAction = second as Function0<Any?>
                AnalyticsTracker.track(tracker, ActionEvent())
                onAction.invoke()
                Unit
            }
            // Kinds 6 to 8 pass both captured values and the argument straight to static helpers
            // and return their results.
            6 -> BuildersKt.m(first as Int?, second as Function1<Any?, Any?>?, value as HttpRequestBuilder?)
            7 -> CIOReaderKt.a(first as kotlin.jvm.internal.a0_2?, second as ReadableByteChannel?, value as ByteBuffer?)
            8 -> StaticContentConfig.d(first as Function1<Any?, Any?>?, second as StaticContentConfig?, value)
            // Turns the line at the given index into one (item index, constraints) pair per span.
            // Item indices count up from the line's first item, and each span's offset is the sum
            // of the spans before it. Example: a line that starts at item 4 with spans 2 and 1
            // yields (4, b(0, 2)) and (5, b(2, 1)).
            9 -> {
                val spanProvider = first as j0.r_2
                val measure = second as ac0
                val line = spanProvider.c(value as Int)
                var itemIndex = line.a
                val spans = line.b
                val result = ArrayList<Any?>(spans.size)
                val size = spans.size
                var offset = 0
                for (index in 0 until size) {
                    val span = (spans[index] as j0.b_2).a.toInt()
                    val key: Int? = itemIndex
                    val constraints = measure.b(offset, span)
                    val boxedConstraints = r3.a_2(constraints)
                    result.add(Pair(key, boxedConstraints))
                    itemIndex++
                    offset += span
                }
                result
            }
            // Measures the single item at the index with its own span width and an offset of 0,
            // and returns what the scope's call returns.
            10 -> {
                val measure = first as ac0
                val scope = second as j0.i_2
                val index = value as Int
                val spanProvider = measure.e as j0.r_2
                val span = spanProvider.g(index)
                scope.U0(index, 0, span, measure.b(0, span), scope.M)
            }
            // Stores the float, then sets the flag to true so that readers can see a change
            // happened. The flag is never reset here.
            11 -> {
                val changed = second as i1.a1<Any?>
                (first as i1.e1_2).h(value as Float)
                changed.value = true
                Unit
            }
            // Launches VideoActionJob for the given video in the captured scope.
            12 -> {
                val scope = first as fs.a0_2
                val viewModel = second as ZeusAppViewModel
                val video = value as Video
                fs.c0_2.C(scope, ms.d_2.f, null, VideoActionJob(viewModel, video, null, 2), 2)
                Unit
            }
            // Fills a lazy list with one header item, then one row per history video, each with
            // its own key and content type. The item list is read once here, so the row count
            // reflects the items as they were when this ran.
            13 -> {
                val history = first as HistoryViewModel
                val onSelect = second as Function1<Any?, Any?>
                val scope = value as i0.g_2
                val header = f1.n3_2(9, history)
                LazyListItems.item(scope, q1.b_2(header, true, -1833636942))
                val videos = history.items.value as List<*>
                val count = videos.size
                val keys = ListItemLambda(12, videos)
                val contentTypes = ListItemLambda(13, videos)
                val content = HistoryItemContent(videos, videos, history, onSelect, history)
                scope.o(count, keys, contentTypes, q1.b_2(content, true, 2039820996))
                Unit
            }
            // Passes the key to the holder first, then returns the result of e.h_2 built from the
            // holder and the key.
            14 -> {
                val holder = first as k0.r0_2
                val key = second
                holder.z.i(key)
                e.h_2(6, holder, key)
            }
            // Returns a new holder built from the registry, the restored map and the source. The
            // restored map may be null.
            15 -> {
                val registry = first as s1.e_2
                val source = second as s1.b_2
                val restored = value as Map<*, *>?
                k0.r0_2(registry, restored, source)
            }
            // Marks the speech layout as laid out. The captured flag goes from false to true on
            // the first call and stays true on later calls.
            16 -> {
                val layoutState = first as SpeechLayoutState
                val placed = second as Ref.BooleanRef
                layoutState.laidOut = true
                if (!placed.element) {
                    placed.element = true
                }
                Unit
            }
            // The permission result is stored before refresh, so the refresh runs with the new
            // value already in place.
            17 -> {
                val granted = second as i1.a1<Any?>
                val permission = first as PermissionState
                val result = value as Boolean
                granted.value = result
                permission.refresh()
                Unit
            }
            // Adds a SpeechLifecycleObserver to the owner's lifecycle, then returns a
            // ScopedDisposable holding the owner, the observer and the controller.
            18 -> {
                val owner = first as LifecycleOwner
                val controller = second as SpeechController
                val observer = SpeechLifecycleObserver(0, controller)
                owner.i().a(observer)
                ScopedDisposable(owner, observer, controller, 0)
            }
            // Hides the feed, then plays the recommendation if a player exists. Otherwise it keeps
            // the recommendation as pending, stamped with the current time. Autoplay defaults to
            // true when the recommendation leaves it null.
            19 -> {
                val repository = first as FeedRepository
                val state = second as VideoState
                val recommendation = value as VideoRecommendation
                repository.hide()
                val player = state.player as i1.a0_2?
                if (player == null) {
                    // No player yet: keep the recommendation until one is available.
                    state.pendingRecommendation = recommendation
                    state.pendingSince = System.currentTimeMillis()
                } else {
                    val play = player.i as Function3<Any?, Any?, Any?, Any?>
                    val url = recommendation.url
                    val autoplay = recommendation.autoplay
                    play.invoke(url, autoplay ?: true, null)
                }
                Unit
            }
            // Hides the feed, then plays the URL with both flags set to false.
            20 -> {
                val repository = first as FeedRepository
                val play = second as Function3<Any?, Any?, Any?, Any?>
                val url = value as String
                repository.hide()
                play.invoke(url, false, false)
                Unit
            }
            21 -> {
                // The message is FileReceivedMessage's now; the view model's task that follows stays here.
                FileReceivedMessage(first as ZeusAppViewModel, second as Context).invoke(value)
                val viewModel = first as ZeusAppViewModel
                fs.c0_2.C(s0_2.h(viewModel), null, null, ViewModelTask(viewModel, null, 2), 3)
                Unit
            }
            // Kind 22 is WebScreenClosed's now.
            22 -> WebScreenClosed(first as WebScreenParams, second as ZeusAppViewModel).invoke(value)
            // Acts only on false: it shows the captured message with a short duration and logs
            // connectivity_lost. A true value does nothing.
            23 -> {
                val viewModel = first as ZeusAppViewModel
                val message = second as String
                if (!(value as Boolean)) {
                    viewModel.showMessage(message, "no_internet", f1.m4_2.Short)
                    AnalyticsTracker.logEvent(viewModel.appTracking, "connectivity_lost", null, null, 30)
                }
                Unit
            }
            // Stores the new setting, then launches PlaybackToggleJob with its inverse. Example:
            // allowed = true passes false to the job. Without a playback controller, only the
            // stored value changes.
            24 -> {
                val allowBackgroundPlayback = second as i1.a1<Any?>
                val viewModel = first as ZeusAppViewModel
                val allowed = value as Boolean
                allowBackgroundPlayback.value = allowed
                val manager = viewModel.playerManager
                val notAllowed = !allowed
                val controller = manager.playbackController
                if (controller != null) {
                    fs.c0_2.C(controller.scope, null, null, PlaybackToggleJob(controller, notAllowed, null, 0), 3)
                }
                Unit
            }
            // Logs the found video, then launches CoroutineTask for the tab and the video source
            // in the view model's scope.
            25 -> {
                val viewModel = second as ZeusAppViewModel
                val tab = first as WebTab
                val videoUrl = value as VideoSource
                Log.d("ZeusAppViewModel", "onVideoFound: $videoUrl")
                fs.c0_2.C(s0_2.h(viewModel), null, null, CoroutineTask(viewModel, tab, videoUrl, null, 20), 3)
                Unit
            }
            // Fills a lazy list with a header for the URI, followed by one drawer row per entry.
            // The entry count is taken when this runs.
            26 -> {
                val entries = first as t1.p_2<Any?>
                val uri = second as Uri
                val scope = value as i0.g_2
                val header = c0.t_2(13, uri)
                LazyListItems.item(scope, q1.b_2(header, true, 1170513750))
                val size = entries.size
                val row = DrawerRowContent(3, entries)
                LazyListItems.items(scope, size, null, q1.b_2(row, true, -2068586209), 6)
                Unit
            }
            27 -> HttpAuthHeader.Parameterized.a(
                first as HttpAuthHeader.Parameterized?,
                second as HeaderValueEncoding?,
                value as HeaderValueParam?
            )
            // Places each placeable computed for the measurables at the offset its own lambda
            // supplies, or at 0 when it has none. A null result places nothing.
            28 -> {
                val measurables = first as List<*>?
                val state = second as f1.h4_2
                val scope = value as s2.b1
                val placeables = o0.k0_2.m(measurables, state.b as Function0<*>?)
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val entry = placeables[index] as Pair<*, *>
                        val placeable = entry.first as s2.c1
                        val offset = entry.second as Function0<*>?
                        s2.b1.i(scope, placeable, if (offset != null) (offset.invoke() as r3.k_2).a else 0L)
                    }
                }
                Unit
            }
            else -> {
                val visible = second as i1.a1<Any?>
                val state = first as e0.k_2
                e.h_2(8, visible, state)
            }
        }
    }
}
