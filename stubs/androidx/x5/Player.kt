// Hand-ons: R8's name x5.k0_2 for PlaybackParameters, and x5.n0_2 for Player.Listener, whose callbacks
// the app overrides under their obfuscated names (each default hands the real callback on to one).
@file:Suppress("ClassName")
package x5

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer

typealias k0_2 = PlaybackParameters

interface n0_2 : Player.Listener {
    fun A(error: PlaybackException?) {}
    fun a(error: PlaybackException?) {}
    fun B(mediaMetadata: MediaMetadata) {}
    fun C(timeline: Timeline, reason: Int) {}
    fun D(repeatMode: Int) {}
    fun E() {}
    fun F(shuffleModeEnabled: Boolean) {}
    fun G(cues: List<*>?) {}
    fun H(volume: Int, muted: Boolean) {}
    fun I(width: Int, height: Int) {}
    fun J(mediaItem: MediaItem?, reason: Int) {}
    fun K(playbackParameters: PlaybackParameters?) {}
    fun L(isPlaying: Boolean) {}
    fun d(videoSize: VideoSize?) {}
    fun f(reason: Int) {}
    fun g(parameters: TrackSelectionParameters) {}
    fun k(player: ExoPlayer, events: Player.Events?) {}
    fun o(tracks: Tracks) {}
    fun p(isLoading: Boolean) {}
    fun q(reason: Int, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?) {}
    fun s(cueGroup: CueGroup?) {}
    fun t(metadata: Metadata?) {}
    fun u(playWhenReady: Boolean, reason: Int) {}
    fun v(volume: Float) {}
    fun w(reason: Int) {}
    fun x(playbackState: Int) {}
    fun y(commands: Player.Commands?) {}
    fun z(enabled: Boolean) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) = A(error)
    override fun onPlayerError(error: PlaybackException) = a(error)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = B(mediaMetadata)
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = C(timeline, reason)
    override fun onRepeatModeChanged(repeatMode: Int) = D(repeatMode)
    override fun onRenderedFirstFrame() = E()
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = F(shuffleModeEnabled)
    override fun onCues(cues: List<Cue>) = G(cues)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = H(volume, muted)
    override fun onSurfaceSizeChanged(width: Int, height: Int) = I(width, height)
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = J(mediaItem, reason)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = K(playbackParameters)
    override fun onIsPlayingChanged(isPlaying: Boolean) = L(isPlaying)
    override fun onVideoSizeChanged(videoSize: VideoSize) = d(videoSize)
    override fun onPlaybackSuppressionReasonChanged(reason: Int) = f(reason)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = g(parameters)
    override fun onEvents(player: Player, events: Player.Events) = k(player as ExoPlayer, events)
    override fun onTracksChanged(tracks: Tracks) = o(tracks)
    override fun onIsLoadingChanged(isLoading: Boolean) = p(isLoading)
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        q(reason, oldPosition, newPosition)
    override fun onCues(cueGroup: CueGroup) = s(cueGroup)
    override fun onMetadata(metadata: Metadata) = t(metadata)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = u(playWhenReady, reason)
    override fun onVolumeChanged(volume: Float) = v(volume)
    override fun onAudioSessionIdChanged(audioSessionId: Int) = w(audioSessionId)
    override fun onPlaybackStateChanged(playbackState: Int) = x(playbackState)
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = y(availableCommands)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = z(skipSilenceEnabled)
}
