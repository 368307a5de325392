/*
 * One suspend function object that runs one of five unrelated effects chosen by variant, keeping
 * its arguments in untyped slots that each branch casts back to the types it needs. Callers must
 * pass values that match the variant, since a mismatch fails with ClassCastException only when
 * invoke runs. Branches read Compose state and write results back into mutable state holders or
 * run player actions, and variant 4 starts two child coroutines in the given scope. A variant
 * outside 0 to 4 does nothing.
 */
package app.browser

import a2.a0_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.core.AppLog
import app.exoplayer.PlayerState
import app.exoplayer.SeekDirection
import app.exoplayer.VideoPlayerViewModel
import app.exoplayer.seekStep
import app.player.controls.PlayerAction
import app.player.panel.PanelController
import app.player.panel.PanelIdle
import app.background.u_2
import app.coroutines.t_2
import app.download2.l0_2
import java.time.Duration
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tasks3.e_2
import u2.g1_2

class PlayerSuspendLambda(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds variant 0, storing aboutContent in second and the set in third; branch 0 swaps them
     * back when building BrowserCallbacks.
     */
    constructor(
        content: BrowserViewModel,
        alertContent: () -> Unit,
        settingsceneContent: Set<*>,
        aboutContent: () -> Unit,
        playerContent: (Boolean) -> Unit
    ) : this(content, alertContent, aboutContent, settingsceneContent, playerContent, 0)

    /**
     * This leaves target null, so it fits only variant 4, which never reads target.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) :
        this(null, first, second, third, fourth, variant)

    /**
     * The casts to generic function and state types cannot be checked at run time, so a wrong slot
     * surfaces later, at first use.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            // Installs the browser callbacks on the view model.
            0 -> {
                (target as BrowserViewModel).controller.callbacks = BrowserCallbacks(
                    first as () -> Unit,
                    third as Set<*>,
                    second as () -> Unit,
                    fourth as (Boolean) -> Unit
                )
            }

            // Flags a video whose position ran past the allowed duration.
            1 -> {
                val player = target as VideoPlayerViewModel
                val position = first as State<Duration>
                val timedOut = third as MutableState<Boolean>
                // Requiring timedOut to be false makes this fire once per timeout, so the counter
                // rises by one per transition rather than on every invocation.
                if (!player.isEnded.value && player.isPlaying.value &&
                    position.value > (second as Duration) && !timedOut.value
                ) {
                    AppLog.d("VideoAdLoop", "Video duration timeout, position: " + position.value, null)
                    timedOut.value = true
                    val timeoutCount = fourth as MutableIntState
                    timeoutCount.intValue = timeoutCount.intValue + 1
                }
            }

            // Computes the seek target in milliseconds for the current seek direction.
            2 -> {
                val seekTarget = first as MutableState<Long?>
                val direction = target as State<SeekDirection>
                // FORWARD results are clamped to the duration and BACKWARD results to zero, so the
                // target always stays inside the video.
                if (direction.value != SeekDirection.NONE) {
                    val stepMillis = (second as MutableLongState).longValue
                    var positionSeconds = (third as State<Duration>).value.toMillis() / 1000.0f
                    val durationSeconds = (fourth as State<Duration>).value.toMillis() / 1000.0f
                    val stepSeconds = stepMillis / 1000.0f
                    when (direction.value) {
                        SeekDirection.FORWARD ->
                            positionSeconds = min(seekStep(durationSeconds, stepSeconds) + positionSeconds, durationSeconds)

                        SeekDirection.BACKWARD ->
                            positionSeconds = max(positionSeconds - seekStep(durationSeconds, stepSeconds), 0.0f)

                        SeekDirection.NONE -> {}
                    }
                    // toLong truncates the fractional seconds before scaling back, so the target
                    // is whole seconds: 12.7 s becomes 12000 ms.
                    seekTarget.value = positionSeconds.toLong() * 1000L
                } else {
                    // With no seek direction, the pending target is cleared rather than left at
                    // its last value.
                    seekTarget.value = null
                }
            }

            // When playback ends with the panel idle, runs the next action.
            3 -> {
                if ((target as State<PlayerState>).value == PlayerState.STATE_ENDED &&
                    (first as PanelController).state.value == PanelIdle
                ) {
                    // Any exception from either action is logged and swallowed, so a failed action
                    // does not fail this coroutine.
                    try {
                        // A non-empty list picks the action in third; an empty one picks the
                        // action in fourth.
                        if ((second as List<*>).isNotEmpty()) {
                            (third as PlayerAction).perform()
                        } else {
                            (fourth as PlayerAction).perform()
                        }
                    } catch (e: Exception) {
                        AppLog.e("PlayerControls", "PlayerBottomPanelWrapper: ", e)
                    }
                }
            }

            // Both coroutines share first as their state and run concurrently in coroutineScope;
            // invoke returns right after launching them without waiting for either.
            4 -> {
                val state = first as e_2
                coroutineScope.launch(
                    block = t_2(state, second as g1_2, third as a0_2, null, 16) as suspend CoroutineScope.() -> Unit
                )
                coroutineScope.launch(
                    block = u_2(state, fourth as l0_2, null, 22) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
