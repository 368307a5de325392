/*
 * Turns player callbacks into view-model state and analytics events for one video session. The
 * player calls the overridden n0_2 methods. Track changes fill the resolution and subtitle lists,
 * and state changes drive buffering tracking, the loading flag and a one-time success event.
 * Timeline, metadata and media-item changes and the ready state refresh the duration, and errors
 * become a VideoPlayerError handed to the view model, analytics and onPlaybackError. Flags and
 * media fields collected along the way are read again by reportPlayerClosed, which sends a session
 * summary when the owner calls it at the end.
 */
package app.exoplayer

import android.content.Context
import analytics.AnalyticsTracker
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import app.core.Logger2
import apk.install.ApkInstallUtils
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import kotlinx.coroutines.flow.update
import x5.k0_2
import x5.n0_2
import java.time.Duration

/**
 * Player listener that forwards playback state, duration, tracks and errors to
 * [VideoPlayerViewModel] and reports playback events to analytics.
 */
class PlaybackStateListener2(
    private val context: Context,
    private val player: ExoPlayer,
    val viewModel: VideoPlayerViewModel,
    val analytics: AnalyticsTracker?,
    val videoInfo: VideoInfo,
    private val onPlaySuccess: () -> Unit,
    private val onPlaybackEnded: () -> Unit,
    private val onPlaybackError: (VideoPlayerError) -> Unit,
    private val usingProxy: Boolean
) : n0_2 {

    // --- State Tracking for Analytics & Diagnostics ---

    /** TRUE once the player has entered the READY state for the first time. */
    private var playbackStarted = false

    /** TRUE once a playback error has been reported. */
    private var playbackError = false

    /** Last player error code, reported when the player is closed. */
    private var exoplayerErrorCode = -1

    /** Wall-clock timestamp of when the listener was created. */
    private val startTimeMillis = System.currentTimeMillis()

    /** Last HTTP response code of a failed request. */
    private var responseStatusCode = -1

    /** TRUE once the subtitles event has been sent. */
    private var subtitlesFound = false

    // --- Media Metadata ---

    /** Codecs string of the active media format. */
    var codecs: String? = null

    /** MIME type of the media samples. */
    var sampleMimeType: String? = null

    /** Name of the active decoder. */
    var decoderName: String? = null

    /** TRUE if hardware decoding is used. */
    var hardwareDecoder: Boolean? = null

    /** TRUE if the media is encrypted. */
    var encrypted = false

    /** TRUE once the encrypted-track event has been sent (set by PlaybackStateListener). */
    var encryptionReported = false


    /**
     * Runs once per instance at construction and wraps this listener in a PlaybackStateListener
     * registered on the player as an analytics listener. That wrapper gets this instance and so
     * can write its public fields, such as encryptionReported.
     */
    init {
        player.addAnalyticsListener(PlaybackStateListener(this))
    }


    /**
     * Called when the player reports an error. Passes the mapped error to the view model,
     * sends the error event to analytics and invokes [onPlaybackError].
     */
    override fun A(error: PlaybackException?) {
        // A null error only clears the view model's error. No logging of details, no analytics and
        // no onPlaybackError call happen, and playbackError and exoplayerErrorCode keep their
        // earlier values.
        if (error == null) {
            Logger2.d(TAG, "setError NULL")
            viewModel.setError(null)
            return
        }


        // The player's numeric error code is copied into exoplayerErrorCode at the end, so the
        // closing report carries the code of the last non-null error.
        val errorCode = error.errorCode
        var responseCode: Int? = null
        var responseMessage: String? = null

        // --- Rich Error Context Extraction ---
        val cause = error.cause
        // Only HTTP status failures carry a response code and message. For any other cause both
        // stay null and are sent to analytics as -1 and an empty string.
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            // The body is decoded only for the log line. If decoding throws, an empty body is
            // logged instead, so error handling continues.
            val body = try {
                cause.responseBody.decodeToString()
            } catch (_: Exception) {
                ""
            }
            Logger2.d(
                TAG,
                "onPlayerError: InvalidResponseCodeException: ${cause.responseCode} ${cause.responseMessage}, body: $body"
            )
            responseCode = cause.responseCode
            responseMessage = cause.responseMessage
            // The field is never reset, so a 403 seen here is still reported by reportPlayerClosed
            // even if a later error has no HTTP cause.
            responseStatusCode = responseCode

        }

        Logger2.e(TAG, "onPlayerError: errorCode: $errorCode, video: $videoInfo", error)

        // Map the player error to the view model's error model
        val errorCause = error.cause
        // An HTTP status failure becomes InvalidResponseError with its status code. Every other
        // error becomes UnknownError with the message, or an empty string if there is none, plus
        // the original exception.
        val convertedError = when {
            errorCause is HttpDataSource.InvalidResponseCodeException -> InvalidResponseError(code = errorCause.responseCode)
            error is ExoPlaybackException -> UnknownError(error.message ?: "", error)
            else -> UnknownError(error.message ?: "", error)
        }
        // The view model gets the mapped error before analytics and the callback run.
        viewModel.setError(convertedError)

        // --- Player Telemetry State ---
        val playerStarted = playbackStarted

        // Seconds since the listener was created
        val errorAfterSecs = ((System.currentTimeMillis() - startTimeMillis) / 1000)

        // Hosts of the source page and of the video
        val sourceUrl = videoInfo.sourceUrl
        // The source host is null when the video has no source URL. VideoPlayerError keeps that
        // null, while the analytics map sends an empty string.
        val sourceHost = sourceUrl?.let { ApkInstallUtils.getHostFromUrl(it) }
        val videoUrl = videoInfo.url
        val urlHost = ApkInstallUtils.getHostFromUrl(videoInfo.url)

        // --- Rich Metadata for Insights ---
        val width = videoInfo.width
        val height = videoInfo.height
        val duration = videoInfo.duration
        // Takes the whole-second part of the java.time.Duration, so 90.5 seconds gives 90. It
        // stays null when the duration is unknown and is then sent as -1.
        val durationSeconds = duration?.seconds
        val headers = videoInfo.headers
        val errorMessage = (error.message ?: "")
        val videoMimeType = videoInfo.mimeType ?: ""
        val isLocalFile = videoInfo.url.startsWith("file://")

        // Holds the same values as the analytics event below, but nullable fields stay null
        // instead of taking the -1, empty-string or false defaults used there.
        val videoPlayerError = VideoPlayerError(
            playerStarted = playerStarted,
            errorAfterSecs = errorAfterSecs,
            sourceHost = sourceHost,
            sourceUrl = sourceUrl,
            videoUrlHost = urlHost,
            videoUrl = videoUrl,
            exoplayerErrorCode = errorCode,
            responseStatusCode = responseCode,
            responseMessage = responseMessage,
            message = errorMessage,
            mimeType = videoMimeType,
            headers = headers,
            width = width,
            height = height,
            durationSeconds = durationSeconds,
            isLocalFile = isLocalFile,
            encrypted = encrypted,
            usingProxy = usingProxy,
            codecs = codecs,
            sampleMimeType = sampleMimeType,
            decoderName = decoderName,
            hardwareDecoder = hardwareDecoder
        )




        // --- Analytics ---
        analytics?.sendCustom(
            key = "video_playback_error", params = mapOf(
                "playerStarted" to playerStarted,
                "errorAfterSecs" to errorAfterSecs,
                "sourceHost" to (sourceHost ?: ""),
                "sourceUrl" to (sourceUrl ?: ""),
                "videoUrlHost" to urlHost,
                "videoUrl" to videoUrl,
                "exoplayerErrorCode" to errorCode,
                "responseStatusCode" to (responseCode ?: -1),
                "responseMessage" to (responseMessage ?: ""),
                "message" to errorMessage,
                "mimeType" to videoMimeType,
                "headers" to headers,
                "width" to (width ?: -1),
                "height" to (height ?: -1),
                "durationSeconds" to (durationSeconds ?: -1L),
                "isLocalFile" to isLocalFile,
                "encrypted" to encrypted,
                "usingProxy" to usingProxy,
                "codecs" to (codecs ?: ""),
                "sampleMimeType" to (sampleMimeType ?: ""),
                "decoderName" to (decoderName ?: ""),
                "hardwareDecoder" to (hardwareDecoder ?: false)
            )
        )

        // These fields feed reportPlayerClosed. When several errors occur, only the last one's
        // code is kept, and playbackError stays true for the rest of the session.
        playbackError = true
        exoplayerErrorCode = errorCode
        onPlaybackError(videoPlayerError)
    }

    override fun a(error: PlaybackException?) {
        // Errors are handled in A
    }

    /**
     * Refreshes the duration when the media metadata changes.
     */
    override fun B(mediaMetadata: MediaMetadata) {
        Logger2.i(TAG, "onMediaMetadataChanged: $mediaMetadata, duration: null")
        // Reads the player's duration right now. Metadata, timeline and media-item changes each
        // retry until the duration becomes known.
        updateDuration()
    }

    override fun C(timeline: Timeline, reason: Int) {
        Logger2.d(TAG, "onTimelineChanged: $timeline., reason: $reason")
        updateDuration()
    }

    override fun D(repeatMode: Int) {}
    override fun E() {}
    override fun F(shuffleModeEnabled: Boolean) {}
    override fun G(cues: List<*>?) {}
    override fun H(volume: Int, muted: Boolean) {}
    override fun I(width: Int, height: Int) {}

    override fun J(mediaItem: MediaItem?, reason: Int) {
        updateDuration()
    }


    override fun K(playbackParameters: k0_2?) {}

    /**
     * Updates the [VideoPlayerViewModel.isPlaying] state.
     */
    override fun L(isPlaying: Boolean) {
        Logger2.d(TAG, "onIsPlayingChanged: $isPlaying")
        // Written straight into the view model's state, and nothing else here reads it.
        viewModel.isPlaying.value = isPlaying
    }

    override fun d(videoSize: VideoSize?) {}
    override fun f(reason: Int) {}


    override fun g(parameters: TrackSelectionParameters) {
        Logger2.e(TAG, "onTrackSelectionParametersChanged: $parameters")
    }

    override fun k(player: ExoPlayer, events: Player.Events?) {}

    /**
     * Collects the available video resolutions and subtitle tracks and exposes them
     * to the view model.
     *
     * @param tracks Current tracks of the player.
     */
    override fun o(tracks: Tracks) {
        // Rebuilt on every tracks change and published to displayMode once the loop over groups
        // ends. A track set with no video groups therefore publishes an empty list.
        val availableResolutions = mutableListOf<AvailableResolution>()

        tracks.groups.forEach { trackGroup ->
            val groupLength = trackGroup.length

            // TrackType.fromType maps the group's integer type. Only video and text groups are
            // handled below, and every other type is skipped.
            val trackType = TrackType.fromType(trackGroup.type)
            Logger2.d(TAG, "onTracksChanged: type: $trackType")


            // 1. Resolution Extraction Logic
            val isVideoTrack = trackType == TrackType.TRACK_TYPE_VIDEO

            if (isVideoTrack) {
                for (i in 0 until groupLength) {
                    val format = trackGroup.getTrackFormat(i)

                    val formatHeight = format.height
                    val formatWidth = format.width
                    // Every video format overwrites videoSize, so after the loop it holds the
                    // bucket of the last format in the last video group, not the largest one.
                    val videoResolution = VideoResolution.closestTo(formatWidth, formatHeight)

                    // Update the last known size reference
                    viewModel.videoSize.value = videoResolution

                    val videoSize = Pair(formatWidth, formatHeight)
                    val videoResolution2 = VideoResolution.closestTo(videoSize.first, videoSize.second)
                    val resolution = AvailableResolution(videoResolution2, videoSize)

                    // Deduplicates by resolution bucket: if two formats map to the same
                    // VideoResolution, only the first one seen, with its exact width and height,
                    // is kept. At the end the list is sorted by pixel count, largest first.
                    if (availableResolutions.none { it.resolution == resolution.resolution }) {
                        availableResolutions.add(resolution)
                    }
                }
            } else if (trackType == TrackType.TRACK_TYPE_TEXT) {
                // Each text group triggers a scan of all groups, so subtitles always holds every
                // text track in the player, not just this group's tracks.
                Logger2.i(TAG, "onTracksChanged: type: $trackType, groups: $groupLength")
                // --- Subtitles Extraction Logic ---
                val subtitles = tracks.groups.mapIndexedNotNull { groupIndex, group ->
                    val groupType = TrackType.fromType(group.type)
                    // Non-text groups are skipped, but indexes still count them. With video at 0,
                    // audio at 1 and text at 2, the subtitle gets groupIndex 2, matching its
                    // position in tracks.groups.
                    if (groupType != TrackType.TRACK_TYPE_TEXT) return@mapIndexedNotNull null

                    (0 until group.length).map { trackIndex ->
                        val format = group.getTrackFormat(trackIndex)
                        // The language may be null and stays null in SubtitleTrack, even though
                        // the label falls back to it.
                        val language = format.language
                        // Fallback order is format.label, then the language, then the localized
                        // unknown-language string, so label is never null.
                        val label = format.label ?: language ?: context.getString(R.string.unknown_language)

                        SubtitleTrack(
                            groupIndex = groupIndex,
                            trackIndex = trackIndex,
                            language = language,
                            label = label
                        )
                    }
                }.flatten()



                // Sent only once per listener, with the count from the first text group reached.
                // Later track changes still update the view model but send no event.
                if (!subtitlesFound) {
                    subtitlesFound = true
                    analytics?.sendCustom(
                        key = "video_subtitles_found",
                        params = mapOf(
                            "videoUrlHost" to ApkInstallUtils.getHostFromUrl(videoInfo.url),
                            "sourceHost" to (videoInfo.sourceUrl?.let { ApkInstallUtils.getHostFromUrl(it) }
                                ?: ""),
                            "subtitlesCount" to subtitles.size
                        )
                    )
                }


                subtitles.forEach {
                    Logger2.d("VideoPlayerViewModel", "Subtitle: ${it.label}, Language: ${it.language}")
                }
                // Replaces the whole list each time, so subtitles that disappear from the tracks
                // also disappear from the view model.
                viewModel.subtitles.value = subtitles
            }
        }

        // Sort resolutions in descending order
        viewModel.displayMode.value = availableResolutions.sortedWith(compareByDescending { it.resolution.pixels })
    }

    override fun p(isLoading: Boolean) {}

    override fun q(reason: Int, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?) {}

    override fun s(cueGroup: CueGroup?) {}

    override fun t(metadata: Metadata?) {}

    override fun u(playWhenReady: Boolean, reason: Int) {}

    override fun v(volume: Float) {}

    override fun w(reason: Int) {}


    /**
     * Maps the player state to [PlaybackState], updates buffering statistics and the view model,
     * and reports the first successful start of playback.
     *
     * @param playbackState Player state: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    override fun x(playbackState: Int) {
        // The buffering tracker is shared with the view model. This method opens a buffering
        // period on state 2 and calls endBuffering on states 3 and 1.
        val data = viewModel.bufferingTracker
        val state = when (playbackState) {
            // Buffering
            2 -> {
                Logger2.i(
                    "BufferingTracking",
                    "Buffering started. Current total: ${data.bufferingDurationMs.value} ms, Count: ${data.bufferingCount.value}, start: ${data.bufferingStart}"
                )
                // Only the first buffering report opens a period. Repeated buffering states with
                // no ready or idle in between neither restart the timer nor raise the count.
                if (data.bufferingStart == null) {
                    data.bufferingStart = System.currentTimeMillis()
                    data.bufferingCount.update { it + 1 }
                }
                // Forget a seek that happened more than 5 seconds ago
                data.seekStart?.let { lastSeek ->
                    if (System.currentTimeMillis() - lastSeek > 5000L) {
                        // A seek older than 5000 ms is cleared. A seek at 10000 ms is dropped by
                        // buffering seen at 15001 ms, but kept at 15000 ms.
                        data.seekStart = null
                    }
                }
                PlaybackState.STATE_BUFFERING
            }

            // Ready
            3 -> {
                // Ready closes any open buffering period and rereads the duration, which may still
                // be unset and is then left unchanged.
                data.endBuffering()
                updateDuration()
                PlaybackState.STATE_READY

            }

            // Ended
            4 -> {
                // onPlaybackEnded runs before the view model's state changes to ENDED, so the
                // callback still sees the previous state there.
                onPlaybackEnded()
                PlaybackState.STATE_ENDED
            }

            // Idle
            1 -> {
                // Idle calls endBuffering just as ready does; ended and unknown states do not.
                data.endBuffering()
                PlaybackState.STATE_IDLE
            }

            else -> PlaybackState.UNKNOWN
        }

        viewModel.playbackState.value = state
        // Loading is true only while the state is buffering, and any other state, including
        // UNKNOWN, clears it.
        viewModel.isLoading.value = (state == PlaybackState.STATE_BUFFERING)

        Logger2.d(TAG, "onPlaybackStateChanged: $state")

        // --- Success Triggers ---
        if (!playbackStarted && state == PlaybackState.STATE_READY) {
            // Set only here and never reset, so success is reported once, on the first READY.
            // Later READY states after seeks or stalls send nothing, and playbackSuccess in the
            // closing report means READY was reached at least once.
            playbackStarted = true
            analytics?.sendCustom(
                key = "vp_play_success",
                params = mapOf(
                    "sourceHost" to (videoInfo.sourceUrl?.let { ApkInstallUtils.getHostFromUrl(it) } ?: ""),
                    "sourceUrl" to (videoInfo.sourceUrl ?: ""),
                    "videoUrl" to videoInfo.url,
                    "videoUrlHost" to ApkInstallUtils.getHostFromUrl(videoInfo.url),
                    "isLocalFile" to videoInfo.url.startsWith("file://"),
                    "usingProxy" to usingProxy
                )
            )
            // Called after the analytics event has been sent and after the view model already
            // shows READY.
            onPlaySuccess()
        }
    }



    override fun y(commands: Player.Commands?) {}
    override fun z(enabled: Boolean) {}


    /**
     * Sends the session statistics (buffering, bitrate, seeks, media metadata and errors)
     * when the player is closed. Only sent for HTTP streams with a known source URL.
     */
    fun reportPlayerClosed() {
        // The bandwidth, latency and buffering statistics come from the view model and are read
        // even when the checks below return early.
        val bandwidthMeter = viewModel.bandwidthStats
        val latencyMeter = viewModel.latencyStats
        val timeline = viewModel.bufferingTracker
        if (videoInfo.sourceUrl == null) return
        if (!videoInfo.url.startsWith("http")) return

        // Counts from listener creation, not from the first READY, so startup, pauses and
        // buffering are included. Integer division truncates, so 59999 ms gives 59.
        val playingTimeSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000

        // Millisecond counters are divided by 1000 and truncated, so 2500 ms of buffering reports
        // 2. A null initialBufferingMs counts as 0, and the latency progress is divided by 1000f,
        // so it keeps its fraction.
        analytics?.sendCustom(
            key = "video_player_closed",
            params = mapOf(
                "sourceHost" to ApkInstallUtils.getHostFromUrl(videoInfo.sourceUrl!!),
                "sourceUrl" to videoInfo.sourceUrl,
                "videoUrl" to videoInfo.url,
                "videoUrlHost" to ApkInstallUtils.getHostFromUrl(videoInfo.url),
                "playingTimeSeconds" to playingTimeSeconds,
                "bufferingCount" to timeline.bufferingCount.value,
                "bufferingTimeSeconds" to (timeline.bufferingDurationMs.value / 1000),
                "playbackSuccess" to playbackStarted,
                "playbackError" to playbackError,
                "initialBufferingTimeSeconds" to ((timeline.initialBufferingMs.value ?: 0L) / 1000),
                "seekToCount" to timeline.seekCount.value,
                "seekBufferingTimeSeconds" to (timeline.seekBufferingMs.value / 1000),
                "usingProxy" to usingProxy,
                "bufferedTimeSecondsMax" to (latencyMeter.progress / 1000f),
                "bufferedTimeSecondsAvg" to (latencyMeter.progress / 1000f),
                "bitrateMax" to if (bandwidthMeter.progressMax != 0L) bandwidthMeter.lastUpdate else 0L,
                "bitrateAvg" to bandwidthMeter.progress,
                "spontaneousBufferingSeconds" to (timeline.getRebufferingTime() / 1000),
                "spontaneousBufferingCount" to timeline.rebufferCount.value,
                // --- Rich Metadata ---
                "mimeType" to (videoInfo.mimeType ?: ""),
                "width" to (videoInfo.width ?: -1),
                "height" to (videoInfo.height ?: -1),
                "headers" to videoInfo.headers,
                "usingProxy" to usingProxy,
                "encrypted" to encrypted,
                "codecs" to (codecs ?: ""),
                "sampleMimeType" to (sampleMimeType ?: ""),
                "decoderName" to (decoderName ?: ""),
                "hardwareDecoder" to (hardwareDecoder ?: false),
                "exoplayerErrorCode" to exoplayerErrorCode,
                "responseStatusCode" to responseStatusCode
            )
        )
    }

    /**
     * Publishes the duration only when the player knows it; while it is unset the previous
     * view-model value stays. For example, 125000 ms becomes a Duration of 2 minutes 5 seconds. It
     * can be called repeatedly, as the timeline, metadata, media-item and ready handlers do.
     */
    fun updateDuration() {
        val duration = player.duration
        if (duration != TIME_UNSET) {
            Logger2.d(TAG, "updateDuration: $duration")
            viewModel.duration.value = Duration.ofMillis(duration)
        } else {
            Logger2.i(TAG, "updateDuration: TIME_UNSET")
        }
    }

    companion object {
        private const val TAG = "PlaybackStateListener"

        /** Duration value the player reports while the duration is not known. */
        private const val TIME_UNSET = -9223372036854775807L
    }
}
