package app.video

import com.common.videofinder.VideoInfo

/**
 * A plain file video source.
 *
 * @property videoInfo the video that should be played.
 */
data class VideoFileUrl(
    override val videoInfo: VideoInfo,
) : VideoSource()
