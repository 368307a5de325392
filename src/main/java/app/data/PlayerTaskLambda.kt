/*
 * Six suspend blocks written as explicit state machines, chosen by kind. create makes a fresh
 * instance for each run, carrying the receiver, and stores the argument (an EventScope, or a
 * SequenceBuilder for kind 4) in state. invoke creates that instance and starts invokeSuspend.
 * label records where to resume, and state keeps the scope or builder across each suspension.
 * Kinds 0–3 and 5 loop over pointer events. Kind 4 yields a view and then hands its descendants to
 * the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data

import android.view.InputDevice
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.core.Logger2
import app.core2.LogState
import app.exoplayer.PauseEvent
import app.exoplayer.PlayEvent
import app.exoplayer.VideoPlayerViewModel
import app.gestures.GestureDetectors
import app.download3.ComposeVideoSupport
import app.player.controls.BottomPlayerController
import app.player.controls.SearchEmpty
import app.player.controls.SearchIdle
import app.player.controls.SearchResult
import app.pointer.EventPass
import app.pointer.EventScope
import app.pointer.PointerChange
import app.pointer.PointerEventData
import app.pointer.PointerIdUtil
import app.sequence.DescendantsIterator
import app.sequence.SequenceBuilder
import app.ui.StateHolder
import app.util2.AppUtils
import app.views.ChildrenProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * Restricted suspend blocks for pointer event scopes and a view sequence builder;
 * [kind] selects which block runs on [receiver].
 */
class PlayerTaskLambda(
    @JvmField val receiver: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the argument passed to invoke, and keeps it across suspensions; kind 4 clears it just
     * before handing off the descendants.
     */
    @JvmField
    var state: Any? = null

    /**
     * Starts at 0. Each suspension point sets it before the suspending call so the matching branch
     * runs on resume. A value with no branch throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * A new instance per run keeps label and state private to that run. The receiver cast fails at
     * once if the type does not match the kind, and any kind above 4 is handled as kind 5.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (kind) {
            0 -> PlayerTaskLambda(receiver as OverscrollState?, completion, 0)
            1 -> PlayerTaskLambda(receiver as VideoPlayerViewModel?, completion, 1)
            2 -> PlayerTaskLambda(receiver as EventPass?, completion, 2)
            3 -> PlayerTaskLambda(receiver as BottomPlayerController?, completion, 3)
            4 -> PlayerTaskLambda(receiver as View?, completion, 4)
            else -> PlayerTaskLambda(receiver as StateHolder?, completion, 5)
        }
        lambda.state = value
        return lambda as Continuation<Unit>
    }

    /**
     * Kinds 1 and 3 loop with no normal exit, so their invocation reports suspension whatever the
     * first step returned. The other kinds pass through the state machine's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as EventScope?, p2 as Continuation<*>) as PlayerTaskLambda)
                .invokeSuspend(Result.success(Unit))

            1 -> {
                (create(p1 as EventScope?, p2 as Continuation<*>) as PlayerTaskLambda)
                    .invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }

            2 -> return (create(p1 as EventScope?, p2 as Continuation<*>) as PlayerTaskLambda)
                .invokeSuspend(Result.success(Unit))

            3 -> {
                (create(p1 as EventScope?, p2 as Continuation<*>) as PlayerTaskLambda)
                    .invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }

            4 -> return (create(p1 as SequenceBuilder?, p2 as Continuation<*>) as PlayerTaskLambda)
                .invokeSuspend(Result.success(Unit))

            else -> return (create(p1 as EventScope?, p2 as Continuation<*>) as PlayerTaskLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Follows one pointer through a gesture. After the first down, its id goes into
            // previousOffset and its position into accumulatedOffset. Each later event refreshes
            // those fields from the still-pressed changes, and the block ends when nothing is
            // pressed.
            0 -> {
                val overscroll = receiver as OverscrollState
                var value: Any?
                val scope: EventScope
                // Resuming at label 2 continues inside the event loop without the first-down bookkeeping
                var resumedInLoop = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = state as EventScope
                        state = scope
                        label = 1
                        value = GestureDetectors.awaitFirstDown(scope, this, 2)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        scope = state as EventScope
                        value = result.getOrThrow()
                    }

                    2 -> {
                        scope = state as EventScope
                        value = result.getOrThrow()
                        resumedInLoop = true
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumedInLoop) {
                    val down = value as PointerChange
                    overscroll.previousOffset = down.id
                    overscroll.accumulatedOffset = down.position
                    state = scope
                    label = 2
                    value = AppUtils.collectEvents(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                while (true) {
                    val changes = (value as PointerEventData).changes
                    // Only pressed changes are candidates, so pointers that were lifted cannot
                    // keep the tracked id.
                    val pressed = ArrayList<Any?>((changes as List<*>).size)
                    val size = (changes as Collection<*>).size
                    for (index in 0 until size) {
                        val change = changes[index]
                        if ((change as PointerChange).pressed) {
                            pressed.add(change)
                        }
                    }
                    var tracked: Any? = null
                    for (index in 0 until pressed.size) {
                        val candidate = pressed[index]
                        if (PointerIdUtil.areEqual((candidate as PointerChange).id, overscroll.previousOffset)) {
                            tracked = candidate
                            break
                        }
                    }
                    var current = tracked as PointerChange?
                    if (current == null) {
                        current = vo.o_2.R(pressed) as PointerChange?
                    }
                    if (current != null) {
                        overscroll.previousOffset = current.id
                        overscroll.accumulatedOffset = current.position
                    }
                    // The reset to -1 runs after any update above, so a finished gesture always
                    // leaves previousOffset at -1.
                    if (pressed.isEmpty()) {
                        overscroll.previousOffset = -1L
                        return Unit
                    }
                    state = scope
                    label = 2
                    value = AppUtils.collectEvents(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }

            // Watches events for the whole scope and skips any event where some change is already
            // consumed. Event type 3 moves the controls state from SearchIdle or SearchEmpty to
            // SearchResult, while type 1 toggles between pause and play using isPlaying.
            1 -> {
                val viewModel = receiver as VideoPlayerViewModel
                val controlsState = viewModel.controlsState
                val scope = state as EventScope
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        state = scope
                        label = 1
                        value = AppUtils.collectEvents(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val event = value as PointerEventData
                    val anyConsumed = (event.changes as Iterable<*>).any { (it as PointerChange).isConsumed() }
                    if (!anyConsumed) {
                        val type = event.type
                        if (type == 3) {
                            if (controlsState.getValue() == SearchIdle || controlsState.getValue() == SearchEmpty) {
                                controlsState.setValue(SearchResult)
                            }
                        } else if (type == 1) {
                            if (viewModel.isPlaying.getValue() as Boolean) {
                                viewModel.onEvent(PauseEvent)
                            } else {
                                LogState
                                Logger2.d("VideoPlayerScreen", "awaitPointerEventScope: play", null)
                                viewModel.onEvent(PlayEvent)
                            }
                        }
                    }
                    state = scope
                    label = 1
                    value = AppUtils.collectEvents(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }

            // Runs once: it awaits the first down on the receiver's pass and returns that call's
            // result directly. A resume at label 1 only passes the result through.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = state as EventScope
                        val pass = receiver as EventPass?
                        label = 1
                        return GestureDetectors.awaitFirstDownOnPass(scope, pass, this)
                    }

                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // On event type 3 it asks recommendationsFocus for focus, then consumes every change
            // of every event it sees, whatever the type.
            3 -> {
                val scope = state as EventScope
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        state = scope
                        label = 1
                        value = AppUtils.collectEvents(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val event = value as PointerEventData
                    if (event.type == 3) {
                        val focus = (receiver as BottomPlayerController).recommendationsFocus
                        if (focus != null) {
                            // A failure to move focus is logged and swallowed, so the loop keeps
                            // consuming events.
                            try {
                                focus.requestFocus()
                            } catch (e: Exception) {
                                LogState
                                Logger2.e("PlayerControls", "PlayerBottomPanel: focusRecommendations: ", e)
                            }
                        }
                    }
                    for (change in event.changes as Iterable<*>) {
                        (change as PointerChange).consume()
                    }
                    state = scope
                    label = 1
                    value = AppUtils.collectEvents(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }

            // First yields the view itself. On resume, a non-ViewGroup ends the sequence. A
            // ViewGroup hands a DescendantsIterator to the builder, with stage 2 and this block as
            // nextStep, so the builder drains it and then resumes at label 2, which finishes.
            4 -> {
                val view = receiver as View?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val builder = state as SequenceBuilder
                        state = builder
                        label = 1
                        builder.yieldValue(view, this)
                    }

                    1 -> {
                        val builder = state as SequenceBuilder
                        result.getOrThrow()
                        if (view !is ViewGroup) return Unit
                        state = null
                        label = 2
                        // Queues the descendants for iteration unless there are none
                        val descendants = DescendantsIterator(ChildrenProvider(2, view))
                        // An empty iterator ends the block here instead of giving the builder
                        // nothing to drain.
                        if (!descendants.iterator.hasNext()) return Unit
                        builder.nextIterator = descendants
                        builder.stage = 2
                        builder.nextStep = this
                    }

                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each kind-4 path that did not return Unit has handed control to the builder,
                // which resumes this block later.
                return COROUTINE_SUSPENDED
            }

            else -> {
                // Waits on the Initial pass. An event of type 3 or 4 coming from a mouse invokes
                // the function held in the StateHolder and ends the block. Any other event just
                // waits for the next one.
                val scope = state as EventScope
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pass = EventPass.Initial
                        state = scope
                        label = 1
                        value = scope.awaitEvent(pass, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val event = value as PointerEventData
                    val type = event.type
                    if (type == 3 || type == 4) {
                        val motionEvent = event.motionEvent()
                        if (motionEvent != null && motionEvent.source == InputDevice.SOURCE_MOUSE) {
                            ((receiver as StateHolder).getValue() as Function0<*>).invoke()
                            // The flag limits the "physical_mouse_detected" event to the first
                            // mouse detection in the process, and the double-checked lock creates
                            // the shared tracker once.
                            if (!ComposeVideoSupport.initialized) {
                                ComposeVideoSupport.initialized = true
                                if (AnalyticsTracker.instance == null) {
                                    synchronized(AnalyticsTracker::class.java) {
                                        if (AnalyticsTracker.instance == null) {
                                            AnalyticsTracker.instance = AnalyticsTracker()
                                        }
                                    }
                                }
                                val tracker = AnalyticsTracker.instance!!
                                AnalyticsTracker.logEvent(tracker, "physical_mouse_detected", null, null, 30)
                            }
                            return Unit
                        }
                    }
                    val pass = EventPass.Initial
                    state = scope
                    label = 1
                    value = scope.awaitEvent(pass, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
        }
    }
}
