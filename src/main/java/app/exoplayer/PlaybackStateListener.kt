/*
 * Feeds the player's analytics callbacks into a shared tracker object; the listener keeps no state
 * apart from that reference. When the video input format changes, it stores the codecs and MIME
 * type on the tracker. It publishes a resolution built from the format's width and height to the
 * tracker's view model. If the format carries a nonzero crypto type, it sends one analytics event.
 * When a decoder is picked, it records the decoder's name and whether the device's codec list
 * marks that decoder as hardware accelerated.
 */
package app.exoplayer

import android.media.MediaCodecList
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.source.MediaLoadData
import app.core.Logger2
import apk.install.ApkInstallUtils.getHostFromUrl
import androidx.media3.exoplayer.DecoderCounters
import g6.b_2
import androidx.media3.exoplayer.analytics.AnalyticsListener

internal class PlaybackStateListener(
    private val tracker: PlaybackStateListener2,
) : b_2 {

    override fun e(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: Int,
        mediaLoadData: Long,
    ) {
    }

    override fun f(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
    ) {

        val mimeType =
            format.sampleMimeType

        val codecs =
            format.codecs

        Logger2.d(
            "PlaybackStateListener",
            "Video input format changed: mime=$mimeType, codecs=$codecs"
        )

        // The video info is read once here, and both fields of the encryption event below are
        // taken from it.
        val videoInfo = tracker.videoInfo

        tracker.codecs = codecs
        tracker.sampleMimeType = mimeType

        // closestTo gets the raw width and height from the format and picks a VideoResolution
        // value from them.
        val resolution = VideoResolution.closestTo(
            width = format.width,
            height = format.height,
        )

        // Written to the view model's flow so that anything collecting videoSize sees the new
        // resolution.
        tracker.viewModel.videoSize.value =
            resolution

        val cryptoType = format.cryptoType

        Logger2.d(
            "PlaybackStateListener",
            "onVideoInputFormatChanged: cryptoType: $cryptoType",
        )

        // In Media3 a crypto type of 0 means the track is not encrypted. The encryptionReported
        // guard makes only the first encrypted format seen by this tracker send the event.
        if (
            cryptoType != 0 &&
            !tracker.encryptionReported
        ) {

            // Both flags are set before sending, so they stay set even when analytics is null and
            // nothing is sent.
            tracker.encryptionReported = true
            tracker.encrypted = true

            val sourceUrl = videoInfo.sourceUrl

            tracker.analytics?.sendCustom(

                "video_track_encrypted",

                mapOf(

                    "videoUrl" to
                            videoInfo.url,

                    "videoUrlHost" to
                            getHostFromUrl(
                                videoInfo.url
                            ),

                    "sourceHost" to
                            if (sourceUrl != null) {
                                // Without a source URL the sourceHost entry is left blank rather
                                // than null.
                                getHostFromUrl(sourceUrl)
                            } else {
                                ""
                            },

                    "cryptoType" to
                            cryptoType,
                )
            )
        }
    }

    override fun a(
        error: PlaybackException,
    ) {
    }

    override fun h(
        eventTime: AnalyticsListener.EventTime,
        audioDurationMs: MediaLoadData,
    ) {
    }

    override fun b(
        position: Int,
    ) {
    }

    override fun d(
        trackGroups: VideoSize,
    ) {
    }

    override fun c(
        decoderCounters: DecoderCounters,
    ) {
    }

    override fun g(
        mediaDecoder: MediaLoadData,
    ) {
    }

    override fun i(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
    ) {

        tracker.decoderName =
            decoderName

        // The codec list is built again on every call. The result is false when no codec has
        // exactly this name.
        tracker.hardwareDecoder = run {
            val codecList = MediaCodecList(
                MediaCodecList.ALL_CODECS)

            val codecInfo = codecList.codecInfos.firstOrNull {
                it.name == decoderName
            }

            codecInfo?.isHardwareAccelerated ?: false
        }
    }

    override fun j(
        player: Player,
        events: AnalyticsListener.Events,
    ) {
    }
}
