package browser.plugins

/**
 * The YouTube video a page's player reports (YoutubeHdBridge.onVideoFound): its id ([name]), the
 * quality it plays at and the qualities it offers.
 */
data class VideoCandidate(
    val name: String,
    val quality: VideoQuality,
    val qualities: List<VideoQuality>,
)
