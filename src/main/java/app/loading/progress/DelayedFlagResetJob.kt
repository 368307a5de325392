package app.loading.progress

import kotlinx.coroutines.delay

internal suspend fun CursorController.DelayedFlagResetJob(mode: Int) {
    when (mode) {
        // After 3 seconds, hide the cursor if auto-hide is on
        0 -> {
            delay(3000L)
            if (autoHide) {
                cursorVisible.value = false
            }
        }

        // Set holding=true → delay 100ms → set holding=false
        else -> {
            // Any mode other than 0 lands here; cancellation during the delay leaves holding true.
            holding.value = true
            delay(100L)
            holding.value = false
        }
    }
}
