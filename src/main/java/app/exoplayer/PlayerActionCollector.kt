package app.exoplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.core.Logger2
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Carries out the built-in player's commands ([VideoPlayerViewModel.eventFlow]) on its ExoPlayer;
 * ExoVideoPlayer collects them while it shows. (Body of the merged app.data.MainViewModel, kind 2,
 * moved into its own class; the hub hands that kind on.)
 */
class PlayerActionCollector(
    private val player: ExoPlayer,
    private val viewModel: VideoPlayerViewModel,
    private val videoInfo: VideoInfo,
) : FlowCollector<PlayerAction> {
    override suspend fun emit(value: PlayerAction) {
        val action = value
        Logger2.info("ExoVideoPlayer", "VideoPlayer: $action", null)
        when (action) {
            is PlayEvent -> {
                player.play()
            }
            is PauseEvent -> {
                player.pause()
            }
            is SeekEvent -> {
                val manager = viewModel.bufferingTracker
                Logger2.debug("BufferingTracking", "notifySeekTo", null)
                // The buffer timestamp and active count are updated before seekTo, so buffering that the
                // seek triggers can be attributed to it.
                manager.seekStart = System.currentTimeMillis()
                val flow = manager.seekCount as MutableStateFlow<Any?>
                flow.update { (it as Number).toInt() + 1 }
                val position = action.position
                player.seekTo(position)
            }
            is SetVolumeEvent -> player.volume = 1.0f
            is SetPlayingSpeed -> {
                val speed = action.speed.speed
                // Only the speed changes; the current pitch is kept.
                val pitch = player.playbackParameters.pitch
                player.playbackParameters = PlaybackParameters(speed, pitch)
            }
            is ChangeResolutionEvent -> {
                val tracks = player.trackSelector as DefaultTrackSelector
                val params = tracks.parameters.buildUpon()
                val width = action.width
                val height = action.height
                // A one-pixel window pins selection to the exact size, e.g. 1280x720 allows only tracks
                // from 1279x719 up to 1280x720.
                params.setMinVideoSize(width - 1, height - 1)
                params.setMaxVideoSize(width, height)
                tracks.setParameters(params.build())
                Logger2.debug("ExoVideoPlayer", "ExoVideoPlayer: ChangeResolution: ${width}x$height", null)
            }
            AutoResolutionEvent -> {
                val tracks = player.trackSelector as DefaultTrackSelector
                val size = videoInfo.getCappedSize()
                val params = tracks.parameters.buildUpon()
                // Auto lifts the size cap and prefers the highest bitrate; a non-null capped size becomes
                // the lower bound instead.
                params.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                params.setForceHighestSupportedBitrate(true)
                if (size != null) {
                    params.setMinVideoSize((size.first as Number).toInt(), (size.second as Number).toInt())
                } else {
                    params.setMinVideoSize(0, 0)
                }
                tracks.setParameters(params.build())
                Logger2.debug("ExoVideoPlayer", "ExoVideoPlayer: ChangeResolutionToAuto", null)
            }
            is PlayVideo -> {
                val item = MediaItem.Builder().setUri(action.videoInfo.url).build()
                player.setMediaItem(item)
                player.prepare()
                player.play()
            }
            is SubtitleEvent -> {
                val tracks = player.trackSelector as DefaultTrackSelector
                val params = tracks.parameters.buildUpon()
                // Earlier overrides are cleared, so at most one subtitle override is active at a time.
                params.clearOverrides()
                val track: SubtitleTrack? = action.track
                // A null track turns text tracks off; any other track turns them back on.
                params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, track == null)
                if (track != null) {
                    val groups = player.currentTracks.groups
                    // An out-of-range group index gives no override, but the enabled text setting is still
                    // applied below.
                    val group = groups.getOrNull(track.groupIndex)
                    val mediaTrackGroup = group?.mediaTrackGroup
                    if (mediaTrackGroup != null) {
                        Logger2.info("ExoVideoPlayer", "SetSubtitles: mediaTrackGroup: ${mediaTrackGroup.id}", null)
                        val trackIndex = track.trackIndex
                        val override = TrackSelectionOverride(mediaTrackGroup, listOf(trackIndex))
                        params.addOverride(override)
                    } else {
                        Logger2.info("ExoVideoPlayer", "SetSubtitles: mediaTrackGroup NOT found", null)
                    }
                }
                tracks.setParameters(params.build())
            }
            // The skip goes to the IMA loader's ad controller (app.ads.ima.PlayerController, out of
            // the build as a second copy of the library); the no-fill IMA stand-in plays no ad to skip.
            SkipAdEvent -> {}
        }
    }
}
