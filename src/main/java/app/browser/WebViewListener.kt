package app.browser

import com.common.videofinder.VideoInfo

/**
 * The browser screen's listener for what its pages do (BrowserState.webViewListener): the base
 * hooks do nothing and play no video; VideoPlaybackCallbacks overrides them.
 */
abstract class WebViewListener {
    /** The browser comes back to the front (its last tab was closed). */
    open fun onResume() {
    }

    /** What a video found on the page at [url] does. */
    open fun getPolicy(url: String): UrlPolicy = UrlPolicy.None

    /** A video was chosen to play, with the others found beside it. */
    open fun onVideoSelected(index: Int, video: VideoInfo, recommendations: List<VideoInfo>) {
    }
}
