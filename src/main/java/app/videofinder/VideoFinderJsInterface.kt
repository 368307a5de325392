package app.videofinder

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.core.Logger2
import com.common.components.browser.plugins.VideoFinderCallbacks

/** The object page scripts reach as "VideoFinder": found URLs go to [videoFinderJs]. */
@Keep
class VideoFinderJsInterface(private val videoFinderJs: VideoFinderJs) : VideoFinderCallbacks() {
    @JavascriptInterface
    override fun onVideoFound(videoUrl: String) {
        videoFinderJs.onVideoFound(videoUrl)
    }

    @JavascriptInterface
    override fun log(level: String, message: String) {
        Logger2.log(level.uppercase().take(1), "VideoFinderJS", message, null)
    }
}
