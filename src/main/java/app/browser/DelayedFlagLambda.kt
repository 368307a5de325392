/*
 * A suspend function object that, launched in a coroutine, waits and then changes a Compose state
 * flag; if the coroutine is cancelled during the delay, the flag is left unchanged.
 */
package app.browser

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagLambda(
    val flag: MutableState<Boolean>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    // Variant 0 clears the flag after 20 s; the other variants set it after 3 s.
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                delay(20000L)
                flag.value = false
            }

            1 -> {
                delay(3000L)
                flag.value = true
            }

            else -> {
                // Any variant other than 0 and 1 behaves the same as variant 1.
                delay(3000L)
                flag.value = true
            }
        }
    }
}
