/*
 * Scrolls continuously while a hold lasts: it shows the cursor, reads a reference velocity once,
 * then every 16 ms runs ScrollSuspendLambda on the main thread with a step that grows with the
 * hold time. The loop has no exit of its own, so it stops only when the calling coroutine is
 * cancelled during delay or withContext.
 */
package app.loading.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CursorController.ProgressAnimationJob(
    screenWidth: Int,
    screenHeight: Int
) {
    var lastTime = System.currentTimeMillis()
    var heldMillis = 0L

    // Show the cursor
    if (cursorVisible.value != true) {
        cursorVisible.value = true
    }

    // Read once before the loop, so later position changes do not alter the target velocity.
    val refVelocity = stepProvider(positionSupplier()).toInt()

    while (true) {
        val currentTime = System.currentTimeMillis()
        heldMillis += currentTime - lastTime
        // For example, with refVelocity 13 and 0.25 s held, velocity is 10 / 0.5 * 0.25 + 3 = 8,
        // and the step is 8 * max(0.35, 0.4) = 3.2.
        val holdDuration = heldMillis / 1000f

        // Ramp the velocity up from 3 during the first half second of holding
        val velocityDp = (if (holdDuration < 0.5f) {
            ((refVelocity - 3) / 0.5f * holdDuration + 3).toInt().coerceAtLeast(3)
        } else {
            refVelocity
        }).toFloat()

        // Calculate step size
        val stepSizeDp = velocityDp * (holdDuration + 0.1f).coerceAtLeast(0.4f)

        lastTime = currentTime

        withContext(Dispatchers.Main, ScrollSuspendLambda(this, screenWidth, stepSizeDp, screenHeight, null) as suspend CoroutineScope.() -> Unit)
        delay(16)
    }
}
