package videos

import android.webkit.ValueCallback
import android.webkit.WebView
import app.ads2.ScriptSlug
import app.ads2.ServerApi
import app.readability.ReadabilityCallback
import com.common.videofinder.VideoRecommendation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video recommendations of the page a WebView shows: the server's recommendations script runs
 * in the page and its result is read by ReadabilityCallback kind 3 (an empty list when it fails).
 */
object VideoRecommendationLoader {
    suspend fun load(webView: WebView, api: ServerApi): List<VideoRecommendation> {
        // Without the script there is nothing to run, so the page has no recommendations.
        val script = api.loadScript(ScriptSlug.VIDEO_RECOMMENDATIONS) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.Main) {
            suspendCoroutine<Any?> { webView.evaluateJavascript(script, ReadabilityCallback(it, 3) as ValueCallback<String>) }
        } as List<VideoRecommendation>
    }
}
