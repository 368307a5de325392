package adblock

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.badges.TabBadgeCounter
import app.webview2.TabWebView
import app.webview2.WebTab
import clients.BillingClientImpl
import com.common.components.adblocker.AbLoaderInterface
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.Pref

/**
 * The ad blocker's plugin of a tab (the view model's tab handler adds one to every tab): the
 * page's requests that the blocker's rules name are refused (network filtering), and each loaded
 * page gets the rules' hide-CSS (cosmetic filtering), unless the blocker is off in the settings or for
 * the tab, or the page's host is on the whitelist. The toolbar's badge over the ad-block button counts the
 * requests refused on the page. A typed query whose preprocessing turns the ad blocker off for its
 * page sets [disabled] and the flag (BrowserScreen.handleQuery); the debug panel reads the flag.
 */
class DocumentApiBlocker(private val client: BillingClientImpl, private val setting: Pref<Boolean>) : TabBadgeCounter() {
    var disabled: Boolean = false
    val isMonitorReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the blocker acts on [host]'s pages in this tab. */
    fun protects(host: String?): Boolean = setting.value && !disabled && host !in client.whitelist.whitelist

    override fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {
        AbLoaderInterface { host -> protects(host) }.setupWebView(webView)
    }

    override fun onPageStarted(tab: WebTab, view: WebView, url: Uri) {
        count.value = 0
    }

    override fun shouldInterceptRequest(tab: WebTab, view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val page = tab.state.url.value ?: return null
        if (request.isForMainFrame || !protects(page.host)) return null
        val headers = request.requestHeaders
        // A frame's document asks for HTML; the blocker keeps such addresses as iframes.
        val subDocument = headers["Accept"]?.contains("text/html") == true
        if (!client.adBlocker.checkRequest(request.url.toString(), page.toString(), headers, subDocument).block) return null
        count.value = count.value + 1
        return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
    }

    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        if (view != null && protects(url.host)) client.adBlocker.injectHideCss(url.toString(), view)
    }
}
