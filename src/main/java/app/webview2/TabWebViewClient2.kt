package app.webview2

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The base of a tab's WebViewClient: it holds the [tab] whose pages it serves, and keeps the tab's
 * canGoBack and canGoForward (which the browser's Back reads) as the WebView's history stands.
 */
open class TabWebViewClient2(val tab: WebTab) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        tab.state.canGoBack.value = view?.canGoBack() == true
        tab.state.canGoForward.value = view?.canGoForward() == true
    }
}
