package app.dispatch4

import android.webkit.WebView
import navigation.BackNavigator
import app.webview2.TabWebView

/**
 * Goes back in the web view's history, or, when the page has nothing to go back to, hands the
 * back step to the navigator.
 * (Kind 2 of the R8-merged app.dispatch4.ActionRunner, moved into its own class; the hub hands it on.)
 */
class WebViewBackAction(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val webView: WebView = arg0 as TabWebView
        val navigator = arg1 as BackNavigator
        // Web page history is used first. App navigation takes over only when the page has nothing
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            navigator.navigateBack()
        }
        return Unit
    }
}
