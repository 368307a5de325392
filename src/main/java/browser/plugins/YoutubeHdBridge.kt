/*
 * Receives calls from the page script, which YoutubeHdTab registers as YTHD, and tracks the
 * current video quality in a Compose state. Each video the script reports arrives as JSON through
 * onVideoFound. It is parsed and handed to YoutubeHdQuality on the main thread. setQuality goes
 * the other way, running a script that asks the page to switch quality and then updating the
 * state. YoutubeHdTab shares qualityState and clears it off YouTube.
 */
package browser.plugins

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.ads2.ServerApi
import app.core.Logger2
import app.webview2.WebTab
import com.mivodex.zeus.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 接收JS多次调用的桥接类
 */
class YoutubeHdBridge(
    app: App,
    val settings: ServerApi,
    val listener: () -> WebTab,
    val disableVp9: Boolean,
) {
    companion object {
        private const val TAG = "YoutubeHD"
    }

    val qualityState = mutableStateOf<VideoCandidate?>(null)

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Used by setQuality as the id of the state it writes; it starts empty.
     */
    var videoId: String = ""

    fun setQuality(webView: WebView, targetQuality: VideoQuality) {
        val script = "YouTubeHighDefinition.setVideoQuality('${targetQuality.value}');"
        Logger2.d(TAG, "setQuality: $script")
        scope.launch {
            webView.evaluateJavascript(script) {
                // The state changes only after the script has run, keeping the earlier quality
                // list, or an empty one if no video was reported yet.
                qualityState.value =
                    VideoCandidate(videoId, targetQuality, qualityState.value?.qualities ?: emptyList())
            }
        }
    }

    /**
     * 被JS调用的接口
     */
    @JavascriptInterface
    fun log(level: String, text: String) {
        Logger2.d(TAG, "[${level.uppercase()}] $text")
    }

    @JavascriptInterface
    fun onUrlChange(url: String) {
        Logger2.d(TAG, "onUrlChange: $url")
    }

    @JavascriptInterface
    fun onVideoFound(json: String) {
        Logger2.d(TAG, "onVideoFound: $json")
        try {
            // A missing key or malformed JSON throws, is caught below and only logged, so the
            // state stays unchanged.
            val jsonObj = JSONObject(json)
            val youtubeId = jsonObj.getString("youtubeId")
            val currentQuality = VideoQuality.fromString(jsonObj.getString("currentQuality"))
            val qualityList = ArrayList<VideoQuality>()
            val qualities = jsonObj.getJSONArray("qualities")
            for (i in 0 until qualities.length()) {
                qualityList.add(VideoQuality.fromString(qualities.getString(i)))
            }
            val command =
                VideoCandidate(youtubeId, currentQuality, qualityList)
            scope.launch {
                // 在主线程中更新 UI: the report becomes the state, and a low quality is raised to HD.
                YoutubeHdQuality(command, this@YoutubeHdBridge).run()
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "onVideoFound: $e")
        }
    }

}
