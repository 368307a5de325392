/*
 * Drives an on-screen cursor from D-pad keys and turns it into touch and mouse events. Key events
 * enter through onKeyEvent, which chooses by the current NavigationMode. In pointer modes the
 * arrows start stepping jobs through moveByStep and a short CENTER press becomes a click. In
 * scroll mode the arrows start a dragScroll loop through startScroll. Cursor coordinates are kept
 * relative to the area packed in bounds, and offset is added only when getCursorPosition builds
 * event positions. repeatJob and hideJob are shared between the key, move and auto-hide paths, so
 * cancelJobs must run on key up to clear the repeat state.
 */
package app.loading.progress

import app.core.Logger2
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import analytics.AppStartTracker
import app.async.SuspendTask
import focus.InputSource
import focus.NavigationMode
import fs.c0_2
import i1.b_2
import i1.e1_2
import i1.f1_2
import i1.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.state.StateLoadingCoroutine

/**
 * positionSupplier feeds stepProvider when dragScroll picks its speed, eventListener receives
 * click and drag events, and motionListener receives hover events.
 */
class CursorController(
    val positionSupplier: () -> Any?,
    val eventListener: (MotionEvent) -> Unit,
    val motionListener: (MotionEvent) -> Unit,
    val stepProvider: (Any?) -> Number
) {
    // Written through setAutoHide, which also starts or stops the hide job.
    var autoHide = false
        private set
    /**
     * Hover position last sent by dispatchPointerMove, used to skip hover events until the cursor
     * has moved far enough.
     */
    var lastHoverX = 0.0f
    var lastHoverY = 0.0f
    /**
     * Zero means no CENTER hold is in progress; set on the first CENTER key down and reset on key
     * up.
     */
    var holdStartTime: Long = 0L
    /**
     * Non-null from moveByStep until cancelJobs, and while set, onKeyEvent swallows further key
     * downs instead of starting new steps.
     */
    var repeatJob: Job? = null
    var hideJob: Job? = null
    var lastDirection: KeyDirection? = null
    var lastMoveTime: Long = 0
    /**
     * Called with the edge the cursor reached and the absolute delta of the move that reached it.
     */
    var edgeListener: ((Direction, Float) -> Unit)? = null

    /**
     * Timestamp starts at construction, so the first move measures its velocity from creation
     * time.
     */
    val velocityTracker = FrameSample().also {
        it.timestamp = System.currentTimeMillis()
    }

    val visible: i1_2 = b_2.x(false)
    val suppressed: i1_2 = b_2.x(false)

    /** The key mode (NavigationMode), kept in a state (kind 19 of the merged runtime.MultiHandler). */
    val inputMode: InputModeState = InputModeState()
    var inputSource: InputSource? = null
    var windowFocused = false

    val scope: ks.d_2 = c0_2.c(ks.n_2.a)

    val cursorX = e1_2(0.0f)
    val cursorY = e1_2(0.0f)
    val pressDuration = f1_2(0)
    val holding: i1_2 = b_2.x(false)
    val overlayVisible: i1_2 = b_2.x(false)
    val pressProgress = e1_2(0.0f)

    // Width in the high 32 bits, height in the low 32 bits
    var bounds = 0L

    // Float bits of the x offset in the high 32 bits, of the y offset in the low 32 bits
    var offset = 0L

    val moveTask = CursorMoveQueue()
    val activeFlow: `is`.e1_2 = `is`.v0_2.c(false)
    val cursorVisible: `is`.e1_2 = `is`.v0_2.c(true)

    /**
     * Gives moveTask the controller's scope before any key can reach startScroll or scheduleFlush.
     */
    init {
        moveTask.handlerHolder = scope
    }

    /**
     * With a width of 1920 in the high half of bounds and a height of 1080 in the low half, the
     * cursor goes to 960, 540.
     */
    fun centerCursor() {
        cursorX.h((bounds shr 32).toInt() / 2.0f)
        cursorY.h((bounds and 0xFFFFFFFFL).toInt() / 2.0f)
    }

    /**
     * Runs on every key up and when the arrow direction changes mid-repeat; with auto-hide on it
     * restarts the hide countdown, while with it off hideJob stays cancelled or null.
     */
    fun cancelJobs() {
        if (repeatJob != null) {
            // StateLoadingCoroutine with argument 1 is handed to c0_2.C only while a step job
            // exists.
            c0_2.C(scope, null, null, StateLoadingCoroutine(this, null, 1), 3)
        }
        repeatJob?.cancel(null)
        repeatJob = null
        if (autoHide) {
            hideJob?.cancel(null)
            hideJob = scope.launch { DelayedFlagResetJob(0) }
        }
    }

    fun moveCursor(x_param: Float, y_param: Float) {
        cursorVisible.i(null, true)

        // Velocity in pixels per second since the previous move
        val tracker = velocityTracker
        val now = System.currentTimeMillis()
        val elapsedSeconds = (now - tracker.timestamp) / 1000.0f
        // Distance is the sum of both axis deltas; dx 3 and dy 4 one tenth of a second after the
        // last move give 70 px/s.
        val distance = kotlin.math.abs(y_param) + kotlin.math.abs(x_param)
        // Two moves in the same millisecond keep the previous velocity rather than dividing by
        // zero.
        if (elapsedSeconds > 0.0f) {
            tracker.velocity = distance / elapsedSeconds
        }
        tracker.timestamp = now

        Logger2.d("CursorController", "moveCursor: dx: $x_param, dy: $y_param", null)
        lastMoveTime = System.currentTimeMillis()

        // Update cursorX State
        // Constraint: 0 <= cursorX <= width
        val widthInt = (bounds shr 32).toInt()
        val nextX = cursorX.g() + x_param
        cursorX.h(minOf(maxOf(nextX, 0.0f), widthInt.toFloat()))

        // Update cursorY State
        // Constraint: 0 <= cursorY <= height
        val heightInt = (bounds and 0xFFFFFFFFL).toInt()
        val nextY = cursorY.g() + y_param
        cursorY.h(minOf(maxOf(nextY, 0.0f), heightInt.toFloat()))

        val finalX = cursorX.g()
        val finalY = cursorY.g()

        // Edge detection
        // Checked against bounds (width/height)
        if (finalX <= 0.0f) {
            // The horizontal edges fire whenever the cursor lies on them, whatever the sign of
            // x_param; for example width 1920, x 1900 and dx 50 clamp to 1920 and report RIGHT
            // with 50.
            edgeListener?.invoke(Direction.LEFT, kotlin.math.abs(x_param))
        } else if (finalX >= (bounds shr 32).toInt()) {
            edgeListener?.invoke(Direction.RIGHT, kotlin.math.abs(x_param))
        }

        if (finalY <= 0.0f) {
            // Vertical edges fire only while the move still points into that edge.
            if (y_param < 0) {
                edgeListener?.invoke(Direction.UP, kotlin.math.abs(y_param))
            }
        } else if (finalY >= (bounds and 0xFFFFFFFFL).toInt()) {
            if (y_param > 0) {
                edgeListener?.invoke(Direction.DOWN, kotlin.math.abs(y_param))
            }
        }

        // Only slow movement, under 800 px/s, launches StateLoadingCoroutine with argument 2.
        if (velocityTracker.velocity < 800.0f) {
            c0_2.C(scope, null, null, StateLoadingCoroutine(this, null, 2), 3)
        }
    }

    /**
     * Returns true when the key was consumed. Nothing is consumed while visible is false or
     * suppressed is true, nor for keys outside BACK and the D-pad.
     */
    fun onKeyEvent(event: KeyEvent): Boolean {
        if (visible.value as Boolean && !(suppressed.value as Boolean)) {
            val keyCode = event.keyCode
            val direction = when (keyCode) {
                KeyEvent.KEYCODE_BACK -> KeyDirection.BACK
                KeyEvent.KEYCODE_DPAD_UP -> KeyDirection.UP
                KeyEvent.KEYCODE_DPAD_DOWN -> KeyDirection.DOWN
                KeyEvent.KEYCODE_DPAD_LEFT -> KeyDirection.LEFT
                KeyEvent.KEYCODE_DPAD_RIGHT -> KeyDirection.RIGHT
                KeyEvent.KEYCODE_DPAD_CENTER -> KeyDirection.CENTER
                else -> KeyDirection.UNKNOWN
            }

            if (direction == KeyDirection.UNKNOWN) return false

            // Back in plain pointer mode is left to the rest of the app.
            if (direction == KeyDirection.BACK && inputModeValue() == NavigationMode.POINTER) {
                return false
            }

            Logger2.d("CursorController", "onKeyEvent: $direction", null)
            val action = event.action

            // KEY DOWN
            if (action == KeyEvent.ACTION_DOWN) {

                // In scroll mode only the four arrows are consumed on key down; CENTER and BACK
                // fall through to return false.
                if (inputModeValue() == NavigationMode.SCROLL) {
                    when (direction) {
                        KeyDirection.UP -> { startScroll(Direction.UP); return true }
                        KeyDirection.DOWN -> { startScroll(Direction.DOWN); return true }
                        KeyDirection.LEFT -> { startScroll(Direction.LEFT); return true }
                        KeyDirection.RIGHT -> { startScroll(Direction.RIGHT); return true }
                        else -> {}
                    }
                }
                else {
                    // Auto-repeat key downs arrive while the step job still exists; a different
                    // arrow stops the running step and flushes moveTask, and either way the key is
                    // consumed without starting a new job.
                    if (repeatJob != null) {
                        if (lastDirection != direction) {
                            cancelJobs()
                            moveTask.scheduleFlush()
                        }
                        return true
                    } else {

                        var handled = false
                        when (direction) {
                            KeyDirection.UP -> { moveByStep(0, -1); handled = true }
                            KeyDirection.DOWN -> { moveByStep(0, 1); handled = true }
                            KeyDirection.LEFT -> { moveByStep(-1, 0); handled = true }
                            KeyDirection.RIGHT -> { moveByStep(1, 0); handled = true }
                            KeyDirection.CENTER -> {

                                if (holdStartTime == 0L) {
                                    holdStartTime = System.currentTimeMillis()
                                }
                                holding.value = true
                                // pressDuration counts from 500 ms after the first key down, so it
                                // stays negative during the first half second of a hold.
                                pressDuration.h(((System.currentTimeMillis() - holdStartTime - 500).toInt()))

                                // Holding center longer switches to scroll mode
                                if (pressDuration.g() > 1200) {
                                    inputMode.setPointerIcon(NavigationMode.SCROLL)
                                    pressProgress.h(1.0f)
                                } else {
                                    if (pressDuration.g() > 0) {
                                        val p = pressDuration.g().toFloat() / 1200
                                        pressProgress.h(if (p > 1.0f) 1.0f else p)
                                    }
                                }
                                handled = true
                            }
                            else -> {}
                        }
                        if (handled) {
                            lastDirection = direction
                        }
                        return handled
                    }
                }
            }
            // KEY UP
            else if (event.action == KeyEvent.ACTION_UP) {

                cancelJobs()
                moveTask.scheduleFlush()

                val durationMs = pressDuration.g()
                // With the 500 ms offset, a CENTER hold shorter than about a second counts as
                // short; a press without repeats leaves roughly -500 here.
                val isShortPress = durationMs < 500

                when (inputModeValue()) {
                    NavigationMode.POINTER -> {
                        if (direction == KeyDirection.CENTER && isShortPress) {
                            performClick()
                        }
                    }
                    // A short CENTER or BACK press leaves these modes and returns to plain pointer
                    // mode.
                    NavigationMode.POINTER_CONTROLLED, NavigationMode.SCROLL -> {
                        if ((direction == KeyDirection.CENTER || direction == KeyDirection.BACK) && isShortPress) {
                            inputMode.setPointerIcon(NavigationMode.POINTER)
                        }
                    }
                }

                // Hold state is cleared for every key released, so the next CENTER press starts
                // timing from zero.
                holdStartTime = 0L
                holding.value = false
                pressDuration.h(0)
                pressProgress.h(0.0f)
                return true
            }
        }
        return false
    }

    // --- UTILS ---

    fun performClick() {
        val pos = getCursorPosition()
        val uptime = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_DOWN, Float.fromBits((pos shr 32).toInt()), Float.fromBits((pos and 0xFFFFFFFFL).toInt()), 0)
        val upEvent = MotionEvent.obtain(uptime, 87 + uptime, MotionEvent.ACTION_UP, Float.fromBits((pos shr 32).toInt()), Float.fromBits((pos and 0xFFFFFFFFL).toInt()), 0)
        arrayOf(downEvent, upEvent).forEach { eventListener.invoke(it) }

        val appStartTrackerGuard = AppStartTracker.get()
        // The count is skipped without error when the tracker has no prefs or editor.
        val prefs = appStartTrackerGuard.prefs ?: return
        val editor = appStartTrackerGuard.editor ?: return
        appStartTrackerGuard.scope.launch(block = SuspendTask(17, prefs, "click_count", editor) as suspend CoroutineScope.() -> Unit)

    }

    /**
     * Each drag step points opposite to the requested direction, so UP drags with a positive y
     * step.
     */
    fun startScroll(direction: Direction) {

        val deltaX: Int
        val deltaY: Int

        when (direction) {
            Direction.UP -> {
                deltaX = 0
                deltaY = 1
            }
            Direction.DOWN -> {
                deltaX = 0
                deltaY = -1
            }
            Direction.LEFT -> {
                deltaX = 1
                deltaY = 0
            }
            Direction.RIGHT -> {
                deltaX = -1
                deltaY = 0
            }
        }
        // Pressing the same direction while its drag is still running only cancels moveTask.state
        // and leaves the drag going.
        if (moveTask.lock == direction && (moveTask.cache as Job?)?.isActive == true) {
            (moveTask.state as Job?)?.cancel(null)
            return
        }

        // Each new drag replaces the one stored in moveTask.cache, and the old drag is cancelled
        // after the new one is launched.
        val job = scope.launch { dragScroll(this@CursorController, getCursorPosition(), deltaX, deltaY, eventListener) }
        moveTask.startTime = System.currentTimeMillis()
        (moveTask.cache as Job?)?.cancel(null)
        moveTask.cache = job
        (moveTask.state as Job?)?.cancel(null)
        moveTask.state = null
        moveTask.lock = direction
    }

    /**
     * Reads the mode out of inputMode.secondary; the casts throw if that holder is of another
     * type.
     */
    fun inputModeValue(): NavigationMode = (inputMode.secondary as i1_2).value as NavigationMode

    /**
     * Packs raw float bits with x high and y low; the y mask is needed because a negative y gives
     * negative bits that toLong would sign-extend over the x half.
     */
    fun getCursorPosition(): Long {
        val gx = Float.fromBits((offset shr 32).toInt()) + cursorX.g()
        val gy = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) + cursorY.g()
        val px = gx
        val py = gy
        return (px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Enabling starts a fresh countdown at once, and disabling cancels it and brings the cursor
     * back if cursorVisible is not true.
     */
    fun setAutoHide(enabled: Boolean) {
        Logger2.d("CursorController", "hideOnInactivity: $enabled", null)
        autoHide = enabled
        if (enabled) {
            hideJob?.cancel(null)
            hideJob = scope.launch { DelayedFlagResetJob(0) }
        } else {
            hideJob?.cancel(null)
            hideJob = null
            if (cursorVisible.value as Boolean != true) {
                cursorVisible.i(null, true)
            }
        }
    }

    /**
     * Clears hideJob rather than leaving it cancelled, so auto-hide resumes only when cancelJobs
     * or setAutoHide launches a new one.
     */
    fun moveByStep(x: Int, y: Int) {
        repeatJob?.cancel(null)
        hideJob?.cancel(null)
        hideJob = null
        repeatJob = scope.launch { ProgressAnimationJob(x, y) }
    }

    companion object {

        // Sends a mouse hover move at the cursor when it is away from the screen edges
        @JvmStatic
        fun dispatchPointerMove(controller: CursorController) {
            // Only plain pointer mode hovers, and only with the cursor at least 20 px inside every
            // edge, so with width 1920 x must lie between 20 and 1900.
            if (controller.inputModeValue() == NavigationMode.POINTER) {
                val x = controller.cursorX.g()
                val y = controller.cursorY.g()
                val edge = 20f
                if (!(x < edge)) {
                    val size = controller.bounds
                    if (!(x > (size shr 32).toInt() - 20) && !(y < edge) && !(y > (size and 0xFFFFFFFFL).toInt() - 20)) {
                        val distance = kotlin.math.abs(y - controller.lastHoverY) + kotlin.math.abs(x - controller.lastHoverX)
                        val sinceMove = System.currentTimeMillis() - controller.lastMoveTime
                        // The hover is sent after more than 10 px of movement since the last
                        // hover, or once over 20 ms have passed since the last moveCursor call.
                        if (distance > 10.0f || sinceMove > 20L) {
                            controller.lastHoverX = x
                            controller.lastHoverY = y
                            System.currentTimeMillis()
                            val pos = controller.getCursorPosition()
                            val downTime = System.currentTimeMillis()
                            val eventTime = System.currentTimeMillis()
                            val properties = MotionEvent.PointerProperties()
                            properties.id = 0
                            properties.toolType = MotionEvent.TOOL_TYPE_MOUSE
                            val coords = MotionEvent.PointerCoords()
                            coords.x = Float.fromBits((pos shr 32).toInt())
                            coords.y = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
                            coords.pressure = 1.0f
                            coords.size = 1.0f
                            // A single mouse pointer with id 0 at the offset-adjusted position,
                            // sent as a hover move with a mouse source.
                            val event = MotionEvent.obtain(
                                downTime, eventTime, MotionEvent.ACTION_HOVER_MOVE, 1,
                                arrayOf(properties), arrayOf(coords), 0, 0, 1.0f, 1.0f, 0, 0,
                                InputDevice.SOURCE_MOUSE, 0
                            )
                            controller.motionListener.invoke(event)
                        }
                    }
                }
            }
        }

        // Presses at the start position, then keeps dragging in the given direction every 17 ms
        @JvmStatic
        suspend fun dragScroll(
            controller: CursorController,
            start: Long,
            stepX: Int,
            stepY: Int,
            target: (MotionEvent) -> Unit
        ) {
            val downTime = System.currentTimeMillis()
            val down = MotionEvent.obtain(
                downTime, downTime, MotionEvent.ACTION_DOWN,
                Float.fromBits((start shr 32).toInt()), Float.fromBits((start and 0xFFFFFFFFL).toInt()), 0
            )
            target.invoke(down)
            var currentX = Float.fromBits((start shr 32).toInt())
            var currentY = Float.fromBits((start and 0xFFFFFFFFL).toInt())
            var lastTick = System.currentTimeMillis()
            // The top speed is read once per drag, from stepProvider applied to positionSupplier.
            val maxSpeed = controller.stepProvider.invoke(controller.positionSupplier.invoke()).toInt()
            val metaState = 0
            var elapsed = 0L
            // The loop only ends when the coroutine is cancelled, which delay reports by throwing.
            while (true) {
                val now = System.currentTimeMillis()
                elapsed = now - lastTick + elapsed
                val seconds = elapsed / 1000.0f
                // Speed ramps up from 3 to maxSpeed during the first half second
                val speed = if (seconds < 0.5f) {
                    // For example, maxSpeed 20 after 0.25 s gives 11 from the ramp, and the step
                    // is then 0.35 times 11, so each tick moves 3 px after truncation.
                    val ramp = ((maxSpeed - 3) / 0.5f * seconds + 3).toInt()
                    if (ramp >= 3) ramp else 3
                } else {
                    maxSpeed
                }
                // Because elapsed keeps accumulating, each tick moves further than the last even
                // after the speed stops rising.
                val step = (seconds + 0.1f) * speed
                currentX += (stepX * step).toInt().toFloat()
                currentY += (stepY * step).toInt().toFloat()
                val move = MotionEvent.obtain(
                    downTime, System.currentTimeMillis(), MotionEvent.ACTION_MOVE, currentX, currentY, metaState
                )
                target.invoke(move)
                lastTick = now
                delay(17L)
            }
        }
    }
}
