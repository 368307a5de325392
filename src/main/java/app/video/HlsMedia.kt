/*
 * Video source holding only its VideoInfo, whose duration serves as the playback duration.
 */
package app.video

import com.common.videofinder.VideoInfo

data class HlsMedia(
    override val videoInfo: VideoInfo,
) : VideoSource()
