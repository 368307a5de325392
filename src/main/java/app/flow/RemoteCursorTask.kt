package app.flow

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.core.Logger2
import app.gesture.TouchDragHelper
import app.loading.progress.CursorController
import app.relay.EventBridge
import app.remote.ControlMode
import app.remote.CursorDragEvent
import app.remote.CursorMoveEvent
import app.remote.CursorScrollEvent
import app.remote.PinchGestureEvent
import app.remote.SetControlModeEvent
import com.garralia.remote.events.CursorClick
import com.garralia.remote.events.RemoteEvent
import focus.NavigationMode
import gesture2.PinchGestureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cursor area's effect ("ZCursorArea"; the DisposableEffect body of the merged
 * app.async.SwitchLambda's last kind and its dispose, DisposableAction kind 23, moved here): while
 * the area is in the composition the phone drives the cursor (the bridge tells it so), and its
 * cursor events reach [cursor] and [view] through [RemoteCursorTask]; leaving it gives the phone
 * back the D-pad.
 */
class CursorAreaEffect(
    private val bridge: EventBridge,
    private val scope: CoroutineScope,
    private val cursor: CursorController,
    private val view: View,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        Logger2.d("ZCursorArea", "DisposableEffect: start", null)
        bridge.send(SetControlModeEvent(ControlMode.CURSOR), "ZCursorArea")
        val pinchState = PinchGestureState()
        val job = bridge.events.onEach(RemoteCursorTask(TouchDragHelper(), cursor, view, pinchState)).launchIn(scope)
        return effectScope.onDispose {
            // After clearing, cursor input is switched back to Dpad mode.
            Logger2.d("ZCursorArea", "DisposableEffect: onDispose", null)
            job.cancel(null)
            pinchState.scope.coroutineContext.cancelChildren()
            bridge.send(SetControlModeEvent(ControlMode.DPAD), "ZCursorArea: onDispose")
        }
    }
}

/**
 * The phone's cursor events on the cursor area (kind 16 of the merged app.flow.CoroutineTaskRunner,
 * moved into its own class): moves, scroll mode, clicks, drags and pinches, the last two as touch
 * events on [targetView].
 */
class RemoteCursorTask(
    private val dragHelper: TouchDragHelper,
    private val cursorController: CursorController,
    private val targetView: View,
    private val pinchState: PinchGestureState,
) : suspend (RemoteEvent) -> Unit {
    override suspend fun invoke(receiver: RemoteEvent) {
        val pinch = pinchState
        val pinchScope = pinch.scope
        val drag = dragHelper
        val view = targetView
        val cursor = cursorController
        val event = receiver
        if (event is CursorMoveEvent) {
            // A press still held from a drag is released at the current position before
            // the cursor moves.
            if (drag.isPressed) {
                val position = cursor.getCursorPosition()
                drag.release(
                    view,
                    Float.fromBits((position shr 32).toInt()),
                    Float.fromBits((position and 0xffffffffL).toInt())
                )
            }
            cursor.inputMode.setPointerIcon(NavigationMode.POINTER)
            cursor.moveCursor(event.dx, event.dy)
        } else if (event is CursorScrollEvent) {
            Logger2.d("ZCursorArea", "CursorScroll: ${event.dx}, ${event.dy}", null)
            // Phases 0 and 2 both switch to scroll mode, and phase 1 returns to pointer
            // mode.
            when (event.action.ordinal) {
                0 -> cursor.inputMode.setPointerIcon(NavigationMode.SCROLL)
                1 -> cursor.inputMode.setPointerIcon(NavigationMode.POINTER)
                2 -> cursor.inputMode.setPointerIcon(NavigationMode.SCROLL)
            }
        } else if (event !is CursorClick) {
            if (event is CursorDragEvent) {
                val dy = event.dy
                val dx = event.dx
                Logger2.d("ZCursorArea", "CursorDrag: $dx, $dy", null)
                val position = cursor.getCursorPosition()
                val mode = cursor.inputMode
                val pointerX = Float.fromBits((position shr 32).toInt())
                val pointerY = Float.fromBits((position and 0xffffffffL).toInt())
                when (event.action.ordinal) {
                    0 -> {
                        mode.setPointerIcon(NavigationMode.POINTER_CONTROLLED)
                        drag.press(view, pointerX, pointerY)
                    }
                    1 -> {
                        mode.setPointerIcon(NavigationMode.POINTER)
                        drag.release(view, pointerX, pointerY)
                    }
                    2 -> {
                        cursor.moveCursor(dx, dy)
                        // A move with no prior press sends its own press first, so the
                        // view always gets a down before moves.
                        if (!drag.isPressed) {
                            drag.press(view, pointerX, pointerY)
                        }
                        drag.isPressed = true
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val coords = drag.coords
                        coords.x = pointerX
                        coords.y = pointerY
                        // Action 2 is ACTION_MOVE, and source 4098 is
                        // InputDevice.SOURCE_TOUCHSCREEN. The down time is the one stored
                        // at press, so the view treats this as part of the same gesture.
                        val moveEvent = MotionEvent.obtain(
                            drag.downTime, uptimeMillis, 2, 1,
                            arrayOf(drag.properties),
                            arrayOf(coords), 0, 0, 1.0f, 1.0f, 0, 0,
                            4098, 0
                        )
                        view.dispatchTouchEvent(moveEvent)
                        // Obtained events come from a pool and must not be touched after
                        // recycle().
                        moveEvent.recycle()
                    }
                }
            } else if (event is PinchGestureEvent) {
                val scale = event.scale
                Logger2.d("ZCursorArea", "PinchGesture: $scale", null)
                val position = cursor.getCursorPosition()
                val pointerX = Float.fromBits((position shr 32).toInt())
                val pointerY = Float.fromBits((position and 0xffffffffL).toInt())
                when (event.action.ordinal) {
                    0 -> {
                        pinch.isActive = true
                        pinch.startTime = SystemClock.uptimeMillis()
                        pinch.endTime = pinch.startTime
                        // The pinch centre is packed the same way as the cursor position,
                        // with x's raw bits in the high half and y's in the low half.
                        pinch.center = (pointerX.toRawBits().toLong() shl 32) or
                            (pointerY.toRawBits().toLong() and 0xffffffffL)
                        val positions = pinch.computePointerPair(1.0f)
                        val firstPosition = (positions.first as b2.b_2).a
                        val secondPosition = (positions.second as b2.b_2).a
                        val coords = MotionEvent.PointerCoords()
                        coords.x = Float.fromBits((firstPosition shr 32).toInt())
                        coords.y = Float.fromBits((firstPosition and 0xffffffffL).toInt())
                        coords.pressure = 1.0f
                        coords.size = 1.0f
                        val properties = MotionEvent.PointerProperties()
                        properties.id = 0
                        // Tool type 1 is TOOL_TYPE_FINGER.
                        properties.toolType = 1
                        val downEvent = MotionEvent.obtain(
                            pinch.startTime, pinch.endTime, 0, 1,
                            arrayOf(properties),
                            arrayOf(coords), 0, 0, 1.0f, 1.0f, 0, 0, 4098,
                            0
                        )
                        view.dispatchTouchEvent(downEvent)
                        downEvent.recycle()
                        val secondCoords = MotionEvent.PointerCoords()
                        secondCoords.x = Float.fromBits((secondPosition shr 32).toInt())
                        secondCoords.y = Float.fromBits((secondPosition and 0xffffffffL).toInt())
                        secondCoords.pressure = 1.0f
                        secondCoords.size = 1.0f
                        val secondProperties = MotionEvent.PointerProperties()
                        secondProperties.id = 1
                        secondProperties.toolType = 1
                        // Action 261 is ACTION_POINTER_DOWN (5) with pointer index 1
                        // shifted into bits 8 and up (5 + 256). The second finger must go
                        // down after the first finger's ACTION_DOWN for the view to see a
                        // two-pointer gesture.
                        val pointerDownEvent = MotionEvent.obtain(
                            pinch.startTime, pinch.endTime, 261, 2,
                            arrayOf(properties, secondProperties),
                            arrayOf(coords, secondCoords), 0, 0, 10.0f, 10.0f, 0, 0, 4098, 0
                        )
                        view.dispatchTouchEvent(pointerDownEvent)
                        pointerDownEvent.recycle()
                        // These are stored so the release phase sends up events with the
                        // same pointer ids and coordinates.
                        pinch.pointerPropsA = properties
                        pinch.pointerPropsB = secondProperties
                        pinch.pointerCoordsA = coords
                        pinch.pointerCoordsB = secondCoords
                    }
                    1 -> {
                        // A release without an active pinch sends no up events.
                        if (pinch.isActive) {
                            pinch.isActive = false
                            pinch.lastSpan = null
                            pinch.isPinching = false
                            pinch.endTime = SystemClock.uptimeMillis()
                            val eventTime = pinch.endTime
                            // Action 262 is ACTION_POINTER_UP (6 + 256) for pointer index
                            // 1. It must come before the single-pointer ACTION_UP that
                            // ends the gesture.
                            val pointerUpEvent = MotionEvent.obtain(
                                pinch.startTime, eventTime, 262, 2,
                                arrayOf(pinch.pointerPropsA, pinch.pointerPropsB),
                                arrayOf(pinch.pointerCoordsA, pinch.pointerCoordsB),
                                0, 0, 10.0f, 10.0f, 0, 0, 4098, 0
                            )
                            view.dispatchTouchEvent(pointerUpEvent)
                            pointerUpEvent.recycle()
                            val upEvent = MotionEvent.obtain(
                                pinch.startTime, pinch.endTime, 1, 1,
                                arrayOf(pinch.pointerPropsA),
                                arrayOf(pinch.pointerCoordsA), 0, 0, 10.0f, 10.0f, 0, 0,
                                4098, 0
                            )
                            view.dispatchTouchEvent(upEvent)
                            upEvent.recycle()
                            // This stops runPinch, which is launched in the update phase.
                            pinchScope.coroutineContext.cancelChildren()
                        }
                    }
                    2 -> {
                        if (pinch.isActive) {
                            pinch.lastSpan = scale
                            // Only one runPinch is launched per pinch. Later updates only
                            // replace pinch.scale.
                            if (!pinch.isPinching) {
                                pinch.isPinching = true
                                pinchScope.launch { pinch.runPinch(view) }
                            }
                        }
                    }
                }
            }
        } else {
            cursor.inputMode.setPointerIcon(NavigationMode.POINTER)
            // The click runs on the main thread, where the activity takes its touch events.
            withContext(Dispatchers.Main) {
                cursor.performClick()
            }
        }
    }
}

/**
 * Moves the two fingers of an active pinch apart or together as the phone's scale changes: every
 * frame, both pointers move to their places for the latest scale around the pinch's centre, in the
 * gesture that the pinch's start put down. It runs until the release cancels it.
 */
suspend fun PinchGestureState.runPinch(view: View) {
    while (isActive) {
        val positions = computePointerPair(lastSpan ?: 1.0f)
        val first = (positions.first as b2.b_2).a
        val second = (positions.second as b2.b_2).a
        pointerCoordsA.x = Float.fromBits((first shr 32).toInt())
        pointerCoordsA.y = Float.fromBits((first and 0xffffffffL).toInt())
        pointerCoordsB.x = Float.fromBits((second shr 32).toInt())
        pointerCoordsB.y = Float.fromBits((second and 0xffffffffL).toInt())
        endTime = SystemClock.uptimeMillis()
        val moveEvent = MotionEvent.obtain(
            startTime, endTime, MotionEvent.ACTION_MOVE, 2, arrayOf(pointerPropsA, pointerPropsB),
            arrayOf(pointerCoordsA, pointerCoordsB), 0, 0, 10.0f, 10.0f, 0, 0, 4098, 0
        )
        view.dispatchTouchEvent(moveEvent)
        moveEvent.recycle()
        delay(16)
    }
}
