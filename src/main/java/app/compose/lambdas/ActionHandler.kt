/*
 * Packs many small callbacks into one function object. An integer kind picks a branch in invoke,
 * and four untyped slots hold the values that branch captured. A constructor stores the kind and
 * slots once. Each later invoke casts the slots and its single argument to the types that branch
 * expects, so a slot of the wrong type fails with ClassCastException at call time, not at
 * construction. Several branches change shared Ref holders, so one instance keeps state across
 * frames or events, and any kind outside 0 to 20 runs the final placement branch.
 */
package app.compose.lambdas

import android.content.Context
import android.os.Bundle
import app.actions.ScreenAction
import app.analytics.AnalyticsLogger
import app.analytics.FifthStageEvent
import app.analytics.FirstStageEvent
import app.analytics.FourthStageEvent
import app.analytics.SecondStageEvent
import app.analytics.ThirdStageEvent
import app.billing.BillingPurchase
import app.ui7.LoadUrlAction
import app.browse.VideoKeySelector
import app.browse.VideoRowContent
import app.callbacks.StateCallback
import app.common.CallbackTarget
import app.common.ContextUtils
import app.content.IndexedContentType
import app.effects.EffectHost
import app.events.TrackedEvent
import app.hub.EventHub
import app.keys.IndexedKey
import app.listeners.EventCollector
import app.listeners.EventHandler
import app.lists.HeaderContent
import app.main.ZeusAppViewModel
import app.menu.MenuOption
import app.navigation.JobDisposer
import app.options.OptionTask
import app.overlay.LayoutAnchor
import app.player.controls.ScreenLambda
import app.player.controls.WebDialogState
import app.settings.SettingsComposables
import app.settings.SettingsSection
import app.tasks.DesktopModeTask
import app.tracking.VideoListEvents
import app.ui.AnalyticsEvent
import app.ui.ListHeaders
import app.ui.WebTabState
import app.videos.VideoItem
import app.webdialog.WebViewDialogViews
import app.webview.DeviceType
import app.webview2.WebTab
import com.common.components.webviewdialog.WebViewDialogController
import com.common.videofinder.VideoInfo
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ServerConfigBuilder
import io.ktor.server.engine.EmbeddedServerKt
import io.ktor.server.http.content.CompressedFileType
import io.ktor.server.http.content.PreCompressedKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Implementing (Any?) -> Any? lets an instance go wherever a one-argument lambda is expected, and
 * the casts in invoke are unchecked.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler : (Any?) -> Any? {

    /**
     * Chooses the branch of invoke and is fixed once constructed.
     */
    val kind: Int
    /**
     * The slots have no fixed meaning, since each kind gives them its own, and the specialized
     * constructors below do not fill them in argument order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(playTimeState: i1.a1<*>, transition: y.g0_2, lastScale: Ref.FloatRef, scope: CoroutineScope) {
        // For kind 19 the scale holder goes in first and the play-time state in second, matching
        // the casts in that branch.
        kind = 19
        second = playTimeState
        third = transition
        first = lastScale
        fourth = scope
    }

    /**
     * The caller must choose a kind whose branch casts each slot to the type passed here.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        selectedEntries: ArrayList<Int>?,
        index: Ref.IntRef,
        entries: List<*>,
        screenHeight: Int,
        drawerState: j0.k_2
    ) {
        // The drawer state goes to the fourth slot, which branch 6 reads to choose between the low
        // and high halves of each item size.
        kind = 6
        first = selectedEntries
        second = index
        third = entries
        fourth = drawerState
    }

    constructor(
        volume: Ref.FloatRef,
        selectedVideo: c0.v1_2,
        minVolume: Ref.FloatRef,
        previousVolume: c0.l
    ) {
        // minVolume lands in second and selectedVideo in third; branch 0 reads second as the
        // velocity holder and third as the scroll scope.
        kind = 0
        first = volume
        third = selectedVideo
        second = minVolume
        fourth = previousVolume
    }

    /**
     * The argument's expected type differs per branch; many branches return Unit, and the rest
     * return whatever their delegate returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val lastValue = first as Ref.FloatRef
                val scrollScope = third as c0.v1_2
                val velocity = second as Ref.FloatRef
                fourth as c0.l
                val scrollState = p1 as y.i_2<*, *>
                // The delta is the change since the last frame: a value of 30 after 25 gives 5,
                // and the holder is set to 30 afterwards so the next frame measures from there.
                val scrollDelta = (scrollState.e.getValue() as Number).toFloat() - lastValue.element
                // The scope returns the part it consumed; for a delta of 5 with 3 consumed, the
                // gap of 2 exceeds 0.5 and the animation is cancelled below.
                val consumedDelta = scrollScope.a(scrollDelta)
                lastValue.element = (scrollState.e.getValue() as Number).toFloat()
                // The velocity is kept in the shared holder so it is still available after this
                // callback ends.
                velocity.element = (scrollState.a.b.invoke(scrollState.f) as Number).toFloat()
                // Stop the animation once the scroll no longer consumes the delta
                if (abs(scrollDelta - consumedDelta) > 0.5f) {
                    scrollState.a()
                }
                Unit
            }

            1 -> {
                val lastValue = first as Ref.FloatRef
                val scrollable = second as c0.z0_2
                val scrollScope = third as c0.x1_2
                val shouldCancel = fourth as ao.a_2
                val scrollState = p1 as y.i_2<*, *>
                val scrollDelta = (scrollState.e.getValue() as Number).toFloat() - lastValue.element
                // When c0.s0_2.a(delta) holds, nothing is dispatched and lastValue stays as it
                // was; otherwise the unconsumed remainder is tested the same way.
                if (!c0.s0_2.a(scrollDelta)) {
                    if (!c0.s0_2.a(scrollDelta - scrollable.e(scrollScope, scrollDelta))) {
                        // A failing remainder cancels the animation and returns at once, so
                        // shouldCancel is not consulted for this frame.
                        scrollState.a()
                        return Unit
                    }
                    // lastValue advances by the full delta, not by the consumed part.
                    lastValue.element += scrollDelta
                }
                // shouldCancel sees the accumulated value and can end the animation even after a
                // fully consumed step.
                if (shouldCancel.invoke(lastValue.element) as Boolean) {
                    scrollState.a()
                }
                Unit
            }

            2 -> VideoTapAction(first, second, third, fourth).invoke(p1)

            3 -> {
                val counter = first as i1.f1_2
                val onCountChanged = second as (Any?) -> Any?
                val onFinished = third as () -> Any?
                val logger = fourth as AnalyticsLogger
                val event = p1 as TrackedEvent
                // Ordinal 1 increments the counter and reports the new count, ordinal 4 runs
                // onFinished, and the other ordinals are only logged.
                val ordinal = event.ordinal
                if (ordinal != 1) {
                    if (ordinal == 4) {
                        onFinished.invoke()
                    }
                } else {
                    counter.h(counter.g() + 1)
                    onCountChanged.invoke(counter.g())
                }
                // Ordinals 0 to 4 each map to one stage event; any other ordinal throws
                // NoWhenBranchMatchedException after the callbacks above have already run.
                val analyticsEvent: AnalyticsEvent = when (event.ordinal) {
                    0 -> FirstStageEvent()
                    1 -> SecondStageEvent()
                    2 -> ThirdStageEvent()
                    3 -> FourthStageEvent()
                    4 -> FifthStageEvent()
                    else -> throw NoWhenBranchMatchedException()
                }
                AnalyticsLogger.log(logger, analyticsEvent)
                Unit
            }

            // Kinds 4 and 5 hand the four slots plus the argument to a library helper and return
            // its result unchanged.
            4 -> EmbeddedServerKt.g(
                first as CoroutineScope,
                second as CoroutineContext,
                third as List<*>,
                fourth as (Any?) -> Any?,
                p1 as ServerConfigBuilder
            )

            5 -> PreCompressedKt.g(
                first as String,
                second as ApplicationCall,
                third as String,
                fourth as (Any?) -> Any?,
                p1 as CompressedFileType
            )

            6 -> {
                val selectedEntries = first as MutableList<Int>?
                val index = second as Ref.IntRef
                val entries = third as List<*>
                val drawerState = fourth as j0.k_2
                val layoutInfo = p1 as k0.v0_2
                // A missing source counts as zero items, so totalSize stays 0 and a 0 is still
                // appended.
                val itemCount = layoutInfo.e?.a() ?: 0
                var totalSize = 0
                // Sum the item sizes along the list orientation
                for (itemIndex in 0 until itemCount) {
                    // Each size is packed into one Long: vertical lists take the low 32 bits and
                    // others the high 32, so 0x00000064000000C8 gives 200 vertically and 100
                    // horizontally.
                    val size = if (drawerState.q == c0.a1.Vertical) {
                        (layoutInfo.e?.b(itemIndex) ?: 0L) and 0xffffffffL
                    } else {
                        (layoutInfo.e?.b(itemIndex) ?: 0L) shr 32
                    }
                    totalSize += size.toInt()
                }
                // A null list skips the append, but the index still advances.
                selectedEntries?.add(totalSize)
                // The index stops at entries.size, so later calls keep appending sizes without
                // moving past the end.
                if (index.element != entries.size) {
                    index.element++
                }
                Unit
            }

            7 -> {
                val host = first as EffectHost
                val target = second as CallbackTarget
                val state = third as i1.a1<*>
                val otherTarget = fourth as CallbackTarget
                // This replaces whatever callback the host held before.
                host.callback = StateCallback(target, state, otherTarget)
                e.c_2(6, host)
            }

            8 -> {
                val viewModel = first as ZeusAppViewModel
                val onDismiss = second as () -> Any?
                val onOpen = third as (Any?) -> Any?
                val info = fourth as VideoInfo
                val choice = p1 as ScreenLambda
                // Remember a permanent choice for the video player
                if (choice == ScreenLambda.Permanent) {
                    viewModel.choiceStore.save(BillingPurchase.VideoPlayer)
                }
                // onDismiss runs before onOpen for either choice, and only Permanent is saved.
                onDismiss.invoke()
                onOpen.invoke(info)
                Unit
            }

            9 -> {
                val videosState = first as i1.p2_2<*>
                val openVideo = second as (Any?) -> Any?
                val scope = third as CoroutineScope
                val viewModel = fourth as ZeusAppViewModel
                val listScope = p1 as i0.g_2
                // The list is read once, so the header and the rows share this single snapshot.
                val items = videosState.getValue() as List<*>
                val itemAction = ScreenAction(12, scope, viewModel)
                val header = HeaderContent(1, items)
                // The header is added first, then one row per item, with keys and content types
                // built from the same list.
                ListHeaders.addHeader(listScope, q1.b_2(header, true, 1267900208))
                val keySelector = VideoKeySelector(3)
                val size = items.size
                val itemKey = IndexedKey(5, keySelector, items)
                val contentType = IndexedContentType(8, items)
                val rowContent = VideoRowContent(items, openVideo, itemAction)
                // Receives the item count together with the key, content-type and row factories.
                listScope.o(size, itemKey, contentType, q1.b_2(rowContent, true, 2039820996))
                Unit
            }

            10 -> {
                val tabState = first as WebTabState
                val viewModel = second as ZeusAppViewModel
                val scope = third as CoroutineScope
                val onDone = fourth as () -> Any?
                val deviceType = p1 as DeviceType? ?: DeviceType.MOBILE
                val tab = tabState.currentTab.getValue() as WebTab?
                if (tab != null) {
                    tab.setDeviceType(deviceType, null, null)
                    val siteModes = viewModel.siteModes
                    val host = tab.state.host.getValue() as String
                    // The mode is saved for the tab's host in a separate coroutine, which the
                    // reload below does not wait for.
                    siteModes.scope.launch(block = a0.h_2(siteModes, host, deviceType, null, 29))
                    tab.reload()
                    // Desktop mode defers onDone to DesktopModeTask on the main dispatcher, while
                    // other modes call it at once.
                    if (deviceType == DeviceType.DESKTOP) {
                        scope.launch(Dispatchers.Main, block = DesktopModeTask(tab, onDone, null, 13))
                    } else {
                        onDone.invoke()
                    }
                }
                Unit
            }

            11 -> {
                val section = first as SettingsSection
                val viewModel = second as ZeusAppViewModel
                val loadUrl = third as LoadUrlAction
                val context = fourth as Context
                val drawerScope = p1 as i0.g_2
                // Emits the drawer items from the settings section, passing false and a
                // description of the context.
                SettingsComposables.drawerItems(
                    drawerScope,
                    section,
                    viewModel,
                    false,
                    loadUrl,
                    ContextUtils.describe(context)
                )
                Unit
            }

            12 -> {
                val holder = first as k0.g0_2
                val state = second as k0.s_2
                val subcomposeState = third as s2.q1_2
                val prefetchState = fourth as k0.w0_2
                // A fresh request is wired to the state, subcompose state and prefetch state and
                // then stored on the holder, replacing any earlier one.
                val request = a8.n_2()
                request.i = state
                request.z = subcomposeState
                request.M = prefetchState
                request.f = true
                holder.c = request
                e.c_2(8, holder)
            }

            13 -> MainNavGraph(first, second, third, fourth).invoke(p1)

            14 -> {
                val fieldState = first as o0.p0_2
                val inputService = second as k3.z_2
                val value = third as k3.y_2
                val imeOptions = fourth as k3.k_2
                // A session is started only when fieldState.b() holds, and the trailing call runs
                // in both cases.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // The ref lets the callback reach a session that is created only after the
                    // callback itself.
                    val sessionRef = Ref.ObjectRef<k3.c0_2>()
                    val inputCallback = kf.h_2(processor, onValueChange, sessionRef, 6, false)
                    val platformService = inputService.a
                    // The platform service starts first, and only then is the session published on
                    // the service and on the field state.
                    platformService.h(value, imeOptions, inputCallback, onImeAction)
                    val session = k3.c0_2(inputService, platformService)
                    inputService.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                o0.y_2()
            }

            15 -> {
                val navigated = first as Ref.BooleanRef
                val navigator = second as r8.e_2
                val destination = third as o8.w_2
                val arguments = fourth as Bundle?
                val entry = p1 as o8.j_2
                // The flag is set before navigating, so it is already true if navigate throws.
                navigated.element = true
                navigator.a(destination, arguments, entry, emptyList())
                Unit
            }

            // Builds the dialog views from the slots and the context argument and returns the
            // result.
            16 -> WebViewDialogViews.create(
                first as WebViewDialogController,
                second as WebDialogState,
                third as (Any?) -> Any?,
                fourth as String,
                p1 as Context
            )

            17 -> {
                val scope = first as CoroutineScope
                val handler = second as EventHandler
                val key = third as String
                val onEvent = fourth as () -> Any?
                // Lazily create the shared event hub
                if (EventHub.instance == null) {
                    // Checking again inside the lock stops a caller that waited on it from
                    // replacing a hub created in the meantime.
                    synchronized(EventHub::class.java) {
                        if (EventHub.instance == null) {
                            EventHub.instance = EventHub()
                        }
                    }
                }
                val hub = EventHub.instance!!
                val events = hub.events
                val collector = EventCollector(handler, key, onEvent, null)
                // The hub's events are collected into the collector for as long as scope is
                // active.
                val job = `is`.v_2(events, collector, 1).launchIn(scope)
                // Returns a JobDisposer wrapping the collecting job.
                JobDisposer(job, 4)
            }

            18 -> {
                val animatable = first as y.c_2<*, *>
                val animationState = second as y.k_2<*, *>
                val onUpdate = third as ((Any?) -> Any?)?
                val clamped = fourth as Ref.BooleanRef
                val scope = p1 as y.i_2<*, *>
                y.d_2.r(scope, animatable.c)
                val valueState = scope.e
                // When animatable.c returns a different value, for example 100 for 120, the stop
                // path below runs.
                val bounded = animatable.c(valueState.getValue())
                // Stop at the bounds once the value had to be clamped
                if (bounded != valueState.getValue()) {
                    // Both holders get the new value before notifying, so onUpdate sees it.
                    animatable.c.i.setValue(bounded)
                    animationState.i.setValue(bounded)
                    onUpdate?.invoke(animatable)
                    // Ends the animation and records the hit in the shared flag; onUpdate has
                    // already run once.
                    scope.a()
                    clamped.element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatable)
                }
                Unit
            }

            19 -> {
                val playTimeState = second as i1.a1<*>
                val transition = third as y.g0_2
                val lastScale = first as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = p1 as Long
                // A pinned play time, when present, overrides the frame time.
                val pinnedTime = playTimeState.getValue() as i1.p2_2<*>?
                val playTime = if (pinnedTime != null) (pinnedTime.getValue() as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Restart timing on the first frame or when the scale changed
                if (startTime == Long.MIN_VALUE || lastScale.element != y.d_2.l(scope.coroutineContext)) {
                    // The start moves to this frame, and each animation is flagged to take a new
                    // start offset on its next step.
                    transition.c = frameTime
                    val content = animations.f
                    val size = animations.z
                    for (index in 0 until size) {
                        (content[index] as y.e0_2).O = true
                    }
                    lastScale.element = y.d_2.l(scope.coroutineContext)
                }
                val scale = lastScale.element
                // Zero scale is handled separately because the elapsed time below is divided by
                // the scale; this path leaves the running state untouched.
                if (scale == 0.0f) {
                    // Jump every animation straight to its target
                    val content = animations.f
                    val size = animations.z
                    for (index in 0 until size) {
                        val animation = content[index] as y.e0_2
                        val target = animation.M.c
                        animation.z.setValue(target)
                        animation.O = true
                    }
                } else {
                    // The elapsed time is divided by the scale, so a play time 1000 after the
                    // start at scale 2 gives 500.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val content = animations.f
                    val size = animations.z
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as y.e0_2
                        // Finished animations are skipped.
                        if (!animation.N) {
                            animation.Q.b.setValue(false)
                            // A flagged animation takes the current scaled time as its own start,
                            // so its elapsed time begins at 0.
                            if (animation.O) {
                                animation.O = false
                                animation.P = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animation.P
                            val current = animation.M.f(elapsed)
                            animation.z.setValue(current)
                            val targetAnimation = animation.M
                            animation.N = wk.j_2.a(targetAnimation, elapsed)
                        }
                        if (!animation.N) {
                            allFinished = false
                        }
                    }
                    // Running stays true while any animation is unfinished.
                    transition.d.setValue(!allFinished)
                }
                Unit
            }

            20 -> {
                val context = first as Context
                val onSelect = second as (Any?) -> Any?
                val scope = third as CoroutineScope
                val callback = fourth as StateCallback
                val option = p1 as MenuOption
                // onSelect runs synchronously before the option task is launched in scope.
                onSelect.invoke(option)
                scope.launch(block = OptionTask(callback, context, option, null, 13))
                Unit
            }

            else -> {
                val anchor = first as LayoutAnchor
                val transformSize = second as (Any?) -> Any?
                val positioned = third as Ref.BooleanRef
                val onPositioned = fourth as (() -> Any?)?
                val coordinates = p1 as s2.z_2
                // The offset comes from coordinates.I(0L) and the size from k(), and the size
                // passes through transformSize before it is stored.
                val position = coordinates.I(0L)
                val size = coordinates.k()
                anchor.offset = position
                anchor.size = (transformSize.invoke(r3.m_2(size)) as r3.m_2).a
                // Notify only on the first placement
                if (!positioned.element) {
                    positioned.element = true
                    // A supplied onPositioned replaces anchor.onPlaced, so only one of the two
                    // runs.
                    if (onPositioned != null) {
                        onPositioned.invoke()
                    } else {
                        anchor.onPlaced()
                    }
                }
                Unit
            }
        }
    }
}
