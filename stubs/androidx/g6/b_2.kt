// Hand-ons: media3's analytics listener (androidx.media3.exoplayer.analytics) under R8's names. b_2 is
// AnalyticsListener with the callbacks the app overrides under their obfuscated names (R8 dropped the
// arguments no override read); each real callback hands on to one of them.
@file:Suppress("ClassName")
package g6

import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.MediaLoadData

interface b_2 : AnalyticsListener {
    fun a(error: PlaybackException) {}
    fun b(state: Int) {}
    fun c(counters: DecoderCounters) {}
    fun d(videoSize: VideoSize) {}
    fun e(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {}
    fun f(eventTime: EventTime, format: Format) {}
    fun g(mediaLoadData: MediaLoadData) {}
    fun h(eventTime: EventTime, mediaLoadData: MediaLoadData) {}
    fun i(eventTime: EventTime, decoderName: String) {}
    fun j(player: Player, events: AnalyticsListener.Events) {}

    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) = a(error)
    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) = b(state)
    override fun onVideoEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) = c(decoderCounters)
    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) = d(videoSize)
    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) =
        e(eventTime, droppedFrames, elapsedMs)
    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format, evaluation: DecoderReuseEvaluation?) =
        f(eventTime, format)
    override fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) = g(mediaLoadData)
    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) = h(eventTime, mediaLoadData)
    override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long,
                                           initializationDurationMs: Long) = i(eventTime, decoderName)
    override fun onEvents(player: Player, events: AnalyticsListener.Events) = j(player, events)
}
