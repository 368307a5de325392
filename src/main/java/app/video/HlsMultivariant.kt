package app.video

import com.common.videofinder.VideoInfo

/**
 * HLS playback information.
 *
 * @property masterUrl the URL of the HLS multi-variant playlist.
 * @property headers the headers to use for all HTTP requests.
 * @property playOptions a list of possible variants to play.
 */
data class HlsMultivariant(
    val masterUrl: String,
    val headers: Map<String, String>,
    val playOptions: ArrayList<VideoInfo>,
    override val videoInfo: VideoInfo,
) : VideoSource()
