package app.webview2

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The base of a tab's WebViewClient: it holds the [tab] whose pages it serves, and tells the tab's
 * state whether its page can go back or forward as each navigation enters the history (Back and
 * the toolbars read it).
 */
open class TabWebViewClient2(val tab: WebTab) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (view != null) {
            tab.state.canGoBack.value = view.canGoBack()
            tab.state.canGoForward.value = view.canGoForward()
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }
}
