package browser.plugins

import app.core.Logger2

/**
 * A video the YouTube page's player reports (YoutubeHdBridge.onVideoFound), on the main thread: it
 * becomes the bridge's state, and one playing below HD is switched to HD720 once, when the player
 * offers it. (Kind 14 of the merged app.core2.SuspendTaskContinuation, moved into its own class;
 * the hub hands it on.)
 */
class YoutubeHdQuality(private val videoCandidate: VideoCandidate, private val youtubeHdBridge: YoutubeHdBridge) {
    fun run() {
        val contentName: String = videoCandidate.name
        Logger2.d("YoutubeHD", "onVideoFound: $videoCandidate", null)
        youtubeHdBridge.qualityState.value = videoCandidate
        val videoQuality: VideoQuality = videoCandidate.quality
        // The branches depend on the declaration order of VideoQuality, so reordering its
        // constants changes which qualities count as high or low.
        when (videoQuality.ordinal) {
            0, 1, 2, 3, 4 -> {
                Logger2.d("YoutubeHD", "onVideoFound with high quality ($contentName): current quality is $videoQuality", null)
                // Recording the id here prevents a later low-quality report for the same
                // video from forcing HD720.
                youtubeHdBridge.videoId = contentName
            }
            5, 6, 7, 8 -> {
                val targetQuality: VideoQuality = VideoQuality.HD720
                val contains: Boolean = videoCandidate.qualities.contains(targetQuality)
                // The player is the tab's page (the hub read the tab itself as the WebView).
                val view = youtubeHdBridge.listener().webView
                if (contains && view != null && youtubeHdBridge.videoId != contentName) {
                    Logger2.w("YoutubeHD", "onVideoFound with low quality set ($contentName): setting quality to HD720", null)
                    youtubeHdBridge.videoId = contentName
                    youtubeHdBridge.setQuality(view, targetQuality)
                }
            }
            else -> Logger2.w("YoutubeHD", "onVideoFound: current quality is $videoQuality", null)
        }
    }
}
