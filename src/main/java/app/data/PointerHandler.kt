/*
 * Pointer input handlers, one for each kind, that cast captured and pass the caller's continuation
 * into one gesture helper. A helper that suspends returns COROUTINE_SUSPENDED, which is passed on
 * so the helper can resume the caller later. Any other outcome is replaced by Unit. Kinds 0, 5 and
 * 6 run PlayerTaskLambda kinds 0, 1 and 3.
 */
package app.data

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ads.AdHelper
import ads.whale.PlayerDisposeCallback
import app.async.ResultEmittersLaunchTask
import app.browser.BrowserActionHandler
import app.browser.BrowserState
import app.callbacks.ResultHolder
import app.contextmenu.ContextMenuAction
import app.core.PointerVelocityTracker
import app.coroutines.ScopeRunner
import app.coroutines.ScopedTask
import app.exoplayer.VideoPlayerViewModel
import app.gesturehandlers.GestureEndAction
import app.gesturehandlers.GestureMoveAction
import app.gesturehandlers.GestureStartAction
import app.gestureowner.GestureOwner
import app.gestures.DragGestureNode
import app.gestures.GestureCondition
import app.gestures.GestureDetectors
import app.gestures.GestureLoopBlock
import app.gestures.PressCallback
import app.gesturescope.GestureScope
import app.material.GestureStartHandler
import app.material.GestureState
import app.material.GestureUpdateHandler
import app.menu.ContextMenuState
import app.node.NodeChainUtils
import app.player.controls.BottomPlayerController
import app.pointer.PointerInputNode
import app.taps.TapCallback
import app.velocity.AxisVelocityTracker
import app.velocity.VelocityStrategy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Pointer input handlers for several gesture setups; [kind] selects the one run on [captured]. */
class PointerHandler(@JvmField val kind: Int, @JvmField val captured: Any?) : PointerInputEventHandler {
    /**
     * Taking the raw continuation lets each branch return COROUTINE_SUSPENDED to suspend, or Unit
     * to finish at once; any value a helper completes with is dropped.
     */
    override suspend fun PointerInputScope.invoke() {
        val scope = this
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            when (kind) {
                // Restarts PlayerTaskLambda kind 0 for each new gesture, so the tracked pointer on
                // the OverscrollState resets with each gesture.
                0 -> {
                    val outcome = GestureScope.eachGesture(
                        scope, PlayerTaskLambda(captured as OverscrollState?, null, 0), continuation
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                1 -> {
                    // Only the press and tap callbacks are given; the first two callback slots
                    // stay null.
                    val pressState = captured as PressableState?
                    val outcome = GestureDetectors.detectTaps(
                        scope, null, null, PressHandler(pressState, null), TapHandler(2, pressState), continuation
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                2 -> {
                    // One velocity tracker with fresh per-axis trackers is shared by the start,
                    // move and end actions, so the end action sees the samples gathered during the
                    // drag.
                    val tracker = PointerVelocityTracker()
                    VelocityStrategy.Lsq2
                    tracker.xTracker = AxisVelocityTracker()
                    tracker.yTracker = AxisVelocityTracker()
                    val startPosition = kotlin.jvm.internal.b0_2()
                    val node = captured as DragGestureNode?
                    startPosition.f = NodeChainUtils.requireCoordinates(node).mapToRoot(0L)
                    val onStart = GestureStartAction(3, node, tracker)
                    val onMove = GestureMoveAction(tracker, scope, node, 4)
                    val firstCondition = GestureCondition(node, 0)
                    val secondCondition = GestureCondition(node, 1)
                    val onEnd = GestureEndAction(node, startPosition, tracker, 3)
                    val outcome = ScopeRunner.runScoped(
                        GestureLoopBlock(scope, node, onStart, onMove, firstCondition, secondCondition, onEnd, null),
                        continuation
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                3 -> {
                    // Starts the suspend invoke of TorIndicatorTaps directly on this scope and
                    // continuation, so its result is returned unchanged, including suspension.
                    val taps: suspend PointerInputScope.() -> Unit = { with(app.browser.TorIndicatorTaps(captured as BrowserState?)) { invoke() } }
                    taps.startCoroutineUninterceptedOrReturn(scope, continuation)
                }

                4 -> {
                    val gestureState = captured as GestureState?
                    val outcome = GestureDetectors.detectGestures(
                        scope, GestureStartHandler(gestureState, null), GestureUpdateHandler(gestureState, 2),
                        continuation, 3
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                5 -> {
                    // awaitEventScope needs the scope to be a PointerInputNode; any other scope
                    // fails the cast here.
                    val lambda = PlayerTaskLambda(captured as VideoPlayerViewModel?, null, 1)
                    val outcome = (scope as PointerInputNode).awaitEventScope(lambda, continuation)
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                6 -> {
                    val lambda = PlayerTaskLambda(captured as BottomPlayerController?, null, 3)
                    val outcome = (scope as PointerInputNode).awaitEventScope(lambda, continuation)
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                7 -> {
                    val firstTapCallback = TapCallback(24)
                    val secondTapCallback = TapCallback(24)
                    val pressCallback = PressCallback(3, 13, null)
                    val adHelper = captured as AdHelper?
                    val outcome = GestureDetectors.detectTaps(
                        scope, firstTapCallback, secondTapCallback, pressCallback,
                        PlayerDisposeCallback(adHelper, 1), continuation
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                8 -> {
                    // Wraps tryShowContextMenu of the captured ContextMenuState as a callable
                    // reference, which ContextMenuAction runs for each gesture.
                    val showMenu = TryShowMenuReference(
                        1, captured as ContextMenuState?, ContextMenuState::class.java, "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V", 0, 4
                    )
                    val outcome = GestureScope.eachGesture(scope, ContextMenuAction(0, showMenu, null), continuation)
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                9 -> {
                    // Runs a new ScopedTask over the captured GestureOwner for each gesture.
                    val outcome = GestureScope.eachGesture(
                        scope, ScopedTask(captured as GestureOwner?, null, 4), continuation
                    )
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }

                else -> {
                    // Every kind from 10 upward lands here and runs ResultEmittersLaunchTask over
                    // the captured holder in its own scope.
                    val holder = captured as ResultHolder?
                    val outcome = ScopeRunner.runScoped(ResultEmittersLaunchTask(scope, holder, null), continuation)
                    if (outcome === COROUTINE_SUSPENDED) outcome else Unit
                }
            }
        }
    }
}
