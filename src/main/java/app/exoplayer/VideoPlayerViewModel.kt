/*
 * Holds the video player screen's state. Compose state covers controls, subtitles and resolution
 * choices. StateFlows cover playback status, timing and bandwidth. User commands do not act on the
 * player directly: they become PlayerAction values on eventFlow, which the player side collects.
 * Selection methods first update local state and then emit the matching action. setError publishes
 * the error and, if a playerCallback is set, runs that callback. qualityMonitor is built from the
 * same flow instances, so it sees every update made to them.
 */
package app.exoplayer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ScopedCallback
import app.core.Logger2
import app.core2.ProgressTracker
import app.player.controls.PlaybackStatus
import app.player.controls.SearchIdle
import app.player.controls.VideoState
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import java.time.Duration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VideoPlayerViewModel : ViewModel() {

    @JvmField
    val controlsState =
        mutableStateOf<PlaybackStatus>(SearchIdle)

    val playbackState =
        MutableStateFlow(PlaybackState.STATE_IDLE)

    val isLoading =
        MutableStateFlow(false)

    @JvmField
    val isMuted =
        MutableStateFlow(false)

    val playbackSpeed =
        MutableStateFlow(PlaybackSpeed.DEFAULT)

    private val errorState =
        MutableStateFlow<Pending?>(
            null
        )

    /**
     * Read-only view of errorState, which only setError writes.
     */
    val playerError: StateFlow<Pending?> =
        errorState

    @JvmField
    val isControlsVisible =
        mutableStateOf(false)

    val displayMode =
        mutableStateOf(emptyList<Any>())

    @JvmField
    val subtitles =
        mutableStateOf<List<SubtitleTrack>?>(
            null
        )

    val videoSize =
        MutableStateFlow<VideoResolution?>(
            null
        )

    private val position =
        MutableStateFlow(Duration.ZERO)

    val duration =
        MutableStateFlow(Duration.ZERO)

    private val seekPosition =
        MutableStateFlow(Duration.ZERO)

    /**
     * Exposes seekPosition, not position; recordLatency is what sets it.
     */
    val positionFlow: StateFlow<Duration> =
        seekPosition

    val bufferedDuration =
        MutableStateFlow(Duration.ZERO)

    val isEnded =
        MutableStateFlow(false)

    val bandwidth =
        MutableStateFlow(0L)

    /**
     * The same flow object as bandwidth, under a read-only type.
     */
    val bytesReadFlow: StateFlow<Long> =
        bandwidth

    val bandwidthStats =
        ProgressTracker()

    val latencyStats =
        ProgressTracker()

    val isPlaying =
        MutableStateFlow(false)

    val qualityMonitor = VideoState(
        playbackState,
        isPlaying,
        position,
        bufferedDuration,
        duration,
        isLoading,
    )

    init {
        // The created state is discarded.
        mutableStateOf<Any?>(null)
    }

    // The player's recommendations (PlayerInfo.recommendations, set as the screen opens).
    val videos =
        MutableStateFlow(emptyList<VideoRecommendation>())

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber takes the
     * action. If nothing is collecting, the action is lost.
     */
    private val eventBuffer = MutableSharedFlow<PlayerAction>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val eventFlow: SharedFlow<PlayerAction> =
        eventBuffer.asSharedFlow()

    val pendingAspect =
        mutableStateOf(emptyList<Any>())

    val selectedSubtitle =
        mutableStateOf<SubtitleTrack?>(null)

    val bufferingTracker =
        BufferingTracker()

    val selectedResolution =
        mutableStateOf<AvailableResolution?>(null)

    var playerCallback: ScopedCallback? = null

    fun onEvent(action: PlayerAction) {
        // Each action gets its own coroutine, so callers never suspend. Once the ViewModel is
        // cleared, this scope is cancelled and further actions are not emitted.
        viewModelScope.launch {
            eventBuffer.emit(action)
        }
    }

    /**
     * A null track is stored and sent on as it is.
     */
    fun selectSubtitleTrack(track: SubtitleTrack?) {
        Logger2.i(
            "VideoPlayerViewModel",
            "Selected subtitle: ${track?.label}",
        )
        selectedSubtitle.value = track
        onEvent(SubtitleEvent(track))
    }

    // Moved from the merged app.ui2.ActionLambda, kind 12 (a quality row's click), which hands it on.
    fun selectResolution(resolution: AvailableResolution) {
        selectedResolution.value = resolution
        // The two components of size are passed in order as the event's two arguments.
        onEvent(ChangeResolutionEvent(resolution.size.first, resolution.size.second))
    }

    /**
     * Keeps a running total, a sample count and the largest value. For example, calls with 120 and
     * then 80 leave total 200, count 2 and largest 120. seekPosition then holds 80 ms.
     */
    fun recordLatency(duration: Long) {
        latencyStats.progressValue += duration
        latencyStats.progressMax += 1L
        if (duration > latencyStats.lastUpdate) {
            latencyStats.lastUpdate = duration
        }
        seekPosition.value = Duration.ofMillis(duration)
    }

    /**
     * Passing null clears the error without calling back.
     */
    fun setError(reported: Pending?) {
        errorState.value = reported

        reported
            ?.let {
                playerCallback?.let { helper ->
                    val playerInfo = helper.playerInfo
                    // The info and callback are read before launching, so the coroutine uses the
                    // values present at this moment.
                    val callback = helper.callback
                    helper.scope.launch {
                        callback(playerInfo)
                    }
                }
            }
    }

    // Called by the player screens (app.actions.VideoPlayerKt): playback commands go to the
    // player's collector as actions, and a tap shows or hides the controls.
    fun play(video: VideoInfo) {
        onEvent(PlayVideo(video))
    }

    fun pause() {
        onEvent(PauseEvent)
    }

    fun toggleControls() {
        isControlsVisible.value = !isControlsVisible.value
    }
}
