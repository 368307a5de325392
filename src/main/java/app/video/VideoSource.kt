package app.video

import com.common.videofinder.VideoInfo
import java.time.Duration

/**
 * A playable video source, wrapping the [VideoInfo] that identifies the video.
 */
sealed class VideoSource {

    /**
     * The video that should be played.
     */
    abstract val videoInfo: VideoInfo

    /**
     * The playback duration of the video.
     */
    val duration: Duration
        get() =
            when (this) {
                is HlsMultivariant ->
                    playOptions
                        .firstOrNull()
                        ?.duration ?: Duration.ZERO
                is HlsMedia -> videoInfo.duration ?: Duration.ZERO
                is VideoFileUrl -> videoInfo.duration ?: Duration.ZERO
            }
}
