package app.exoplayer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appsetid.AppSetIdHelper
import app.core2.AppLogger
import app.core2.ProgressTracker
import app.download4.VideoDownloadManager
import app.player.controls.SearchIdle
import app.player.controls.VideoState
import java.time.Duration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VideoPlayerViewModel : ViewModel() {

    val configState =
        mutableStateOf(SearchIdle)

    val playerState =
        MutableStateFlow(PlaybackState.STATE_IDLE)

    val isBuffering =
        MutableStateFlow(false)

    val isMuted =
        MutableStateFlow(false)

    val resizeMode =
        MutableStateFlow(ResizeMode.DEFAULT)

    private val errorState =
        MutableStateFlow<Pending?>(
            null
        )

    val error: StateFlow<Pending?> =
        errorState

    val isControlsVisible =
        mutableStateOf(false)

    val displayMode =
        mutableStateOf(emptyList<Any>())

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

    private val duration =
        MutableStateFlow(Duration.ZERO)

    private val seekPosition =
        MutableStateFlow(Duration.ZERO)

    /**
     * Exposes seekPosition rather than position, so it follows recordLatency.
     */
    val positionFlow: StateFlow<Duration> =
        seekPosition

    private val bufferedDuration =
        MutableStateFlow(Duration.ZERO)

    private val isReady =
        MutableStateFlow(false)

    val bytesRead =
        MutableStateFlow(0L)

    val bytesReadFlow: StateFlow<Long> =
        bytesRead

    val bandwidthStats =
        ProgressTracker()

    val latencyStats =
        ProgressTracker()

    /**
     * Shares the same flow instances, so updates made here show up in qualityMonitor.
     */
    val qualityMonitor = VideoState(
        playerState = playerState,
        isReady = isReady,
        position = position,
        duration = duration,
        bufferedDuration = bufferedDuration,
        isBuffering = isBuffering,
    )

    init {
        // The created state is discarded.
        mutableStateOf<Any?>(null)
    }

    val aspectRatio =
        MutableStateFlow(emptyList<Any>())

    /**
     * With no replay and no extra buffer, emit waits for every subscriber, and an action emitted
     * while nobody collects is lost.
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

    val retryPolicy =
        VideoDownloadManager(
            mode = 2
        )

    var appSetIdHelper: AppSetIdHelper? = null

    /**
     * Emitting inside viewModelScope keeps callers from suspending; an emit still waiting is
     * cancelled when the view model is cleared.
     */
    fun dispatchAction(action: PlayerAction) {
        viewModelScope.launch {
            eventBuffer.emit(action)
        }
    }

    fun selectSubtitle(track: SubtitleTrack?) {
        AppLogger.i(
            "VideoPlayerViewModel",
            "Selected subtitle: ${track?.label}",
        )
        selectedSubtitle.value = track
        dispatchAction(SubtitleEvent(track))
    }

    /**
     * Total, count and max update together, so total divided by count gives the mean. For example,
     * 100 then 300 gives total 400, count 2 and max 300.
     */
    fun recordLatency(duration: Long) {
        latencyStats.total += duration
        latencyStats.count += 1L
        if (duration > latencyStats.max) {
            latencyStats.max = duration
        }
        // The last latency is also published as a position; 250 becomes 250 ms.
        seekPosition.value = Duration.ofMillis(duration)
    }

    /**
     * A null value clears the error without calling back.
     */
    fun reportError(reported: Pending?) {
        errorState.value = reported

        reported
            ?.let {
                // The callback only runs when a helper is set, and it runs on the helper's own
                // scope.
                appSetIdHelper?.let { helper ->
                    val playerInfo = helper.playerInfo
                    val callback = helper.callback
                    helper.scope.launch {
                        callback.onPlaybackError(playerInfo)
                    }
                }
            }
    }

}
