package browser

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** One page of a [BrowserEngine]: its WebView, opened from [parent] (null for a first tab). */
class BrowserTab(val engine: BrowserEngine, val parent: BrowserTab?, val webView: WebView)

/**
 * A browser engine over WebViews: each tab gets the engine's user agent and view mode, and every
 * listener hears of the pages its tabs load.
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
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listeners.forEach { it.onPageStarted(tab, url) }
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
