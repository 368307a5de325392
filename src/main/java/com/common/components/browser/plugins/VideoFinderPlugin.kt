/*
 * Per-tab WebView listener that collects video URLs in two ways and reports them through
 * onVideoFound. Subresource requests are queued to VideoUrlFinder on an IO coroutine. After a page
 * finishes loading, a cached server script is injected, alongside the VideoFinder interface
 * registered at WebView setup. Both paths depend on the videoFinder preference and on the per-host
 * server config, and a change of page key clears earlier results.
 */
package com.common.components.browser.plugins

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import videofinder.VideoFinderConfig
import app.ads2.ServerApi
import app.ads2.ScriptSlug
import app.core.Logger2
import app.core2.WebUtils
import prefs.AppPrefs
import app.helpers.isSearchEngineHost
import app.urls.getClearKey
import app.video.VideoUrlFinder
import app.videofinder.VideoFinderJs
import app.videofinder.VideoFinderJsInterface
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class VideoFinderPlugin(
    val tab: WebTab,
    private val rawAppPrefs: AppPrefs,
    val videoFinderConfig: VideoFinderConfig,
    val serverApi: ServerApi,
    val onVideoFound: (Any?) -> Unit
): TabListener() {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    val videoUrlFinder = VideoUrlFinder(videoFinderConfig, coroutineScope, { videoUrl -> onVideoFound(videoUrl) })
    /**
     * Results from the JavaScript side are logged and then forwarded on an IO coroutine rather
     * than on the calling thread.
     */
    val videoFinderJs = VideoFinderJs(
        onVideoFound = { videoUrl ->
            Logger2.d(TAG, "videoFinderJs: onVideoFound: $videoUrl", null)
            coroutineScope.launch(Dispatchers.IO) {
                onVideoFound(videoUrl)
            }
        },
        serverApi = serverApi,
        rawAppPrefs = rawAppPrefs,
    )
    private var lastUrl = ""

    override fun doUpdateVisitedHistory(
        tab: WebTab,
        url: Uri,
        isReload: Boolean
    ) {
        val isFirstLoad = lastUrl.isEmpty()
        val newHost = getClearKey(url.host, url.path)
        // If the key is the same as before, for example on a reload, the collected videos are left
        // untouched.
        if (newHost == lastUrl) {
            return
        }
        lastUrl = newHost
        Logger2.w(TAG, "doUpdateVisitedHistory: ${tab.tabId} -> $newHost", null)
        // The first navigation has nothing to clear; later ones empty the found videos, notify
        // listeners, and reset the checked URLs and the check count.
        if (!isFirstLoad) {
            // Forget everything found on the previous page
            Logger2.d("VideoUrlFinder", "clear: ", null)
            videoUrlFinder.foundVideos.clear()
            videoUrlFinder.notifyUpdate()
            videoUrlFinder.checkedUrls.clear()
            videoUrlFinder.checkCount = 0
        }
        super.doUpdateVisitedHistory(tab, url, isReload)
    }

    override fun onPageFinished(
        tab: WebTab,
        view: WebView?,
        url: Uri
    ) {
        val jsServerApi = videoFinderJs.serverApi
        val host = url.host
        var isSearchPage = false
        val hostConfig = jsServerApi.findHostConfig(host ?: "")
        // A host without config gets no script, because a null comparison is not equal to true.
        if (hostConfig?.videoFinderJs == true && videoFinderJs.rawAppPrefs.videoFinder.value) {
            val uri = Uri.parse(url.toString())
            // Search result pages of search engines are skipped
            try {
                val uriHost = uri.host
                if ((uriHost ?: "").isSearchEngineHost()) {
                    val searchParams = listOf("q", "query", "search", "search_query", "text", "p", "wd")
                    val queryParameterNames = uri.queryParameterNames
                    // For example, a search-engine host with a q parameter counts as a results
                    // page and gets no injection; a parse error leaves the flag false, so
                    // injection goes ahead.
                    isSearchPage = queryParameterNames.any { it in searchParams }
                }
            } catch (e: Exception) {
            }
            if (!isSearchPage) {
                val script = jsServerApi.getCachedScript(ScriptSlug.VIDEO_FINDER)
                if (script != null) {
                    // WebView.evaluateJavascript must run on the main thread, so the Main
                    // dispatcher is used.
                    videoFinderJs.coroutineScope.launch(Dispatchers.Main) {
                        view!!.evaluateJavascript(script, null)
                    }
                } else {
                    Logger2.w("VideoFinderJS", "onPageFinished: videoFinderJs is null", null)
                }
            }
        }
    }

    override fun onWebViewInitialized(
        tab: WebTab,
        webView: TabWebView
    ) {
        // Registered at WebView setup so that pages loaded afterwards can reach the object under
        // the name VideoFinder.
        webView.addJavascriptInterface(VideoFinderJsInterface(videoFinderJs), "VideoFinder")
        super.onWebViewInitialized(tab, webView)
    }

    override fun shouldInterceptRequest(
        tab: WebTab,
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        try {
            if(!videoFinderConfig.appPrefs.videoFinder.value) {
                return super.shouldInterceptRequest(tab, view, request)
            }
            if(request.isForMainFrame) {
                return super.shouldInterceptRequest(tab, view, request)
            }
            val tabUrl = tab.state.currentUri.value
            // Main-frame requests have already returned above, so this resolves to the tab's
            // current host.
            val initiatorHost = if(request.isForMainFrame) request.url.host else tabUrl.host

            val script = serverApi.findHostConfig(initiatorHost ?: "")
            // Only an explicit false turns capture off; a host with no config still sends its
            // requests to the finder.
            if(script?.videoRequestFinder == false) {
                return super.shouldInterceptRequest(tab, view, request)
            }

            val info = with(WebUtils) { request.toRequestInfo() }
            // The request is recorded asynchronously, so interception returns at once without
            // changing the response.
            coroutineScope.launch(Dispatchers.IO) {
                videoUrlFinder.addRequest(tab, info, TAG)
            }
            return super.shouldInterceptRequest(tab, view, request)
        } catch (e: Exception) {
            Logger2.e(TAG, "shouldInterceptRequest: error: ${e.message}", null)
            // Returning null lets the WebView load the resource normally.
            return null
        }
    }

    companion object {
        private const val TAG = "VideoFinderPlugin"
    }
}
