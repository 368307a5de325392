/*
 * Coroutine helpers around a pinch gesture. dispatchPinch turns a pending span stored in
 * PinchGestureState into synthetic two-pointer ACTION_MOVE events sent to a view. It spaces them
 * at least 20 ms apart and keeps looping while new spans keep arriving. applyScale animates the
 * owner's animatable toward a scale, while onPinchEnd and collectScroll pass values to y-package
 * calls. lastSpan is consumed before each dispatch and isPinching is cleared once none is pending,
 * so the order of writing and reading those fields controls how long the loop runs.
 */
package gesture

import app.data.g2_2
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import animation.AnimationSpec
import app.core.Logger2
import gesture2.PinchGestureState
import i1.b_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import state.TargetState
import y.a1
import y.d_2
import y.o0_2
import y.r1
import y.u0_2

class PinchZoomLambda {

    suspend fun applyScale(owner: ScaleAnimator, scale: Float, spec: AnimationSpec<Float>) {
        owner.animatable.animateTo(scale, spec)
    }

    private suspend fun dispatchPinch(
        state: PinchGestureState,
        view: View
    ) {
        // Takes and clears the pending span, so a span stored while this coroutine waits or
        // dispatches is picked up by the loop below. With none pending it returns at once.
        var scale = state.lastSpan ?: return
        state.lastSpan = null
        // Keeps at least 20 ms between two dispatched move events.
        val firstElapsed = SystemClock.uptimeMillis() - state.endTime
        // If the last event was sent 12 ms ago, this waits 8 ms.
        if (firstElapsed < 20L) delay(20L - firstElapsed)
        while (true) {
            state.endTime = SystemClock.uptimeMillis()
            val pair = state.computePointerPair(scale)
            val packed1 = (pair.first as b2.b_2).a
            val packed2 = (pair.second as b2.b_2).a
            // Each packed long holds x as float bits in its high 32 bits and y in its low 32 bits.
            state.pointerCoordsA.x = Float.fromBits((packed1 shr 32).toInt())
            state.pointerCoordsA.y = Float.fromBits((packed1 and 0xFFFFFFFFL).toInt())
            state.pointerCoordsB.x = Float.fromBits((packed2 shr 32).toInt())
            state.pointerCoordsB.y = Float.fromBits((packed2 and 0xFFFFFFFFL).toInt())
            val logCoords1 = state.pointerCoordsA
            val logCoords2 = state.pointerCoordsB
            Logger2.d(
                "PinchZoomGesture",
                "dispatchScaleEvent: $scale, coords1: ${logCoords1.x}, ${logCoords1.y}, coords2: ${logCoords2.x}, ${logCoords2.y}",
                null
            )
            val ev = MotionEvent.obtain(
                state.startTime,
                state.endTime,
                MotionEvent.ACTION_MOVE,
                2,
                arrayOf(state.pointerPropsA, state.pointerPropsB),
                arrayOf(state.pointerCoordsA, state.pointerCoordsB),
                0,
                0,
                10f,
                10f,
                0,
                0,
                InputDevice.SOURCE_TOUCHSCREEN,
                0
            )
            view.dispatchTouchEvent(ev)
            // The event goes back to the pool here and must not be touched afterwards.
            ev.recycle()
            // If no new span arrived during dispatch, the pinch is marked finished and the loop
            // ends.
            if (state.lastSpan == null) {
                state.isPinching = false
                return
            }
            scale = state.lastSpan ?: return
            state.lastSpan = null
            val elapsed = SystemClock.uptimeMillis() - state.endTime
            if (elapsed < 20L) delay(20L - elapsed)
        }
    }

    /**
     * Only a positive scale reaches scope.b1, and any non-zero scale returns right after. The rest
     * runs only for exactly 0, and does nothing when scope.N is null or when scope.z and scope.i
     * both already hold target.
     */
    suspend fun onPinchEnd(scope: a1, scale: Float, target: TargetState) {
        if (scale > 0f) {
            scope.b1(scale, scope.i.value)
        }
        if (scale != 0f) return
        val r = scope.N
        if (r == null || scope.z.value == target && scope.i.value == target) return
        o0_2.a(scope.T, u0_2(scope, target, r, null))
    }

    suspend fun collectScroll(scope: CoroutineScope, transition: r1) {
        // durationScale is read once before the loop, and each pass uses the calling coroutine's
        // context rather than scope's context.
        val durationScale = d_2.l(scope.coroutineContext)
        while (scope.isActive) {
            b_2.u(coroutineContext).r(g2_2(transition, durationScale))
        }
    }
}
