// Hand-ons: media3's analytics listener (androidx.media3.exoplayer.analytics) under R8's names. b_2 is
// AnalyticsListener with the callbacks the app overrides under their obfuscated names (R8 dropped the
// arguments no override read); each real callback hands on to one of them. a_2 is its EventTime.
@file:Suppress("ClassName")
package g6

import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData

typealias a_2 = AnalyticsListener.EventTime

interface b_2 : AnalyticsListener {
    fun a(error: PlaybackException) {}
    fun b(state: Int) {}
    fun c(counters: DecoderCounters) {}
    fun d(videoSize: VideoSize) {}
    fun e(eventTime: a_2, droppedFrames: Int, elapsedMs: Long) {}
    fun f(eventTime: a_2, format: Format) {}
    fun g(mediaLoadData: MediaLoadData) {}
    fun h(eventTime: a_2, mediaLoadData: MediaLoadData) {}
    fun i(eventTime: a_2, decoderName: String) {}
    fun j(player: Player, events: AnalyticsListener.Events) {}

    override fun onPlayerError(eventTime: a_2, error: PlaybackException) = a(error)
    override fun onPlaybackStateChanged(eventTime: a_2, state: Int) = b(state)
    override fun onVideoEnabled(eventTime: a_2, decoderCounters: DecoderCounters) = c(decoderCounters)
    override fun onVideoSizeChanged(eventTime: a_2, videoSize: VideoSize) = d(videoSize)
    override fun onDroppedVideoFrames(eventTime: a_2, droppedFrames: Int, elapsedMs: Long) =
        e(eventTime, droppedFrames, elapsedMs)
    override fun onVideoInputFormatChanged(eventTime: a_2, format: Format, evaluation: DecoderReuseEvaluation?) =
        f(eventTime, format)
    override fun onUpstreamDiscarded(eventTime: a_2, mediaLoadData: MediaLoadData) = g(mediaLoadData)
    override fun onDownstreamFormatChanged(eventTime: a_2, mediaLoadData: MediaLoadData) = h(eventTime, mediaLoadData)
    override fun onVideoDecoderInitialized(eventTime: a_2, decoderName: String, initializedTimestampMs: Long,
                                           initializationDurationMs: Long) = i(eventTime, decoderName)
    override fun onEvents(player: Player, events: AnalyticsListener.Events) = j(player, events)
}
