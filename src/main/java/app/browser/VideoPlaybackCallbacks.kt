/*
 * Forwards web view events to the given lambdas and decides what a video URL does. When shouldPlay
 * is false, the first request for a URL returns ShowDialog and records the URL, and repeats return
 * None. When it is true, Play is returned and nothing is recorded.
 */
package app.browser

import com.common.videofinder.VideoInfo

class VideoPlaybackCallbacks(
    private val shouldPlay: () -> Boolean,
    private val shownDialogs: MutableSet<String>,
    private val onDismiss: () -> Unit,
    private val onVideoSelected: (Int, VideoInfo, List<VideoInfo>) -> Unit
) : WebViewListener() {
    override fun onResume() {
        onDismiss()
    }

    override fun getPolicy(url: String): UrlPolicy {
        return if (shouldPlay()) {
            UrlPolicy.Play
        } else {
            if (shownDialogs.contains(url)) {
                UrlPolicy.None
            } else {
                shownDialogs.add(url)
                UrlPolicy.ShowDialog
            }
        }
    }

    override fun onVideoSelected(index: Int, video: VideoInfo, recommendations: List<VideoInfo>) {
        onVideoSelected.invoke(index, video, recommendations)
    }
}
