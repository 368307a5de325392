package browser

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.main.getAppModule
import java.io.ByteArrayInputStream

/** One page of a [BrowserEngine]: its WebView, opened from [parent] (null for a first tab). */
class BrowserTab(val engine: BrowserEngine, val parent: BrowserTab?, val webView: WebView)

/**
 * A browser engine over WebViews: each tab gets the engine's user agent and view mode (and, with
 * ad blocking on, the app's ad blocker), and every listener hears of the pages its tabs load.
 */
class BrowserEngine(
    val context: Context,
    val userAgent: String,
    val adBlockEnabled: Boolean,
    val desktopMode: Boolean,
) {
    val listeners = ArrayList<BrowserEventListener>()
    val tabs = ArrayList<BrowserTab>()

    fun openTab(parent: BrowserTab?, url: String): BrowserTab {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.userAgentString = userAgent
        // The desktop view lays the page out at its full width and zooms it out to fit.
        webView.settings.useWideViewPort = desktopMode
        webView.settings.loadWithOverviewMode = desktopMode
        val tab = BrowserTab(this, parent, webView)
        webView.webViewClient = object : WebViewClient() {
            /** The page whose requests come in (they are matched against it off the main thread). */
            @Volatile var page = url

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                page = url
                listeners.forEach { it.onPageStarted(tab, url) }
            }

            // With ad blocking on, the page's requests that the app's blocker names are refused.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                if (!adBlockEnabled || request.isForMainFrame) return null
                if (!getAppModule().adBlocker.value.checkRequest(request.url.toString(), page, request.requestHeaders, false).block) return null
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }

            override fun onPageFinished(view: WebView, url: String) {
                listeners.forEach { it.onPageFinished(tab, url) }
            }
        }
        tabs.add(tab)
        webView.loadUrl(url)
        return tab
    }
}
