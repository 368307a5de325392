package app.dispatch4

import android.webkit.WebView
import app.fullscreen.FullscreenHelper
import app.webview2.TabWebView

/**
 * Goes back in the popup web view's history, or, when the page has nothing to go back to, closes
 * the popup through its host.
 * (Kind 2 of the R8-merged app.dispatch4.ActionRunner, moved into its own class; the hub hands it on.)
 */
class WebViewBackAction(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val webView: WebView = arg0 as TabWebView
        val popUpHost = arg1 as FullscreenHelper
        // Web page history is used first. The popup closes only when the page has nothing to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            popUpHost.closePopUp()
        }
        return Unit
    }
}
