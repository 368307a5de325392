/*
 * Turns a page event into a call on each listener for dispatch: kind 0 sends onPageFinished, any
 * other kind sends onPageStarted, both with the owner's tab.
 */
package app.webview2

import android.net.Uri
import android.webkit.WebView

class TabEventCallback(private val owner: TabWebViewClient, private val webView: WebView, private val uri: Uri, private val kind: Int) : (TabListener) -> Unit {
    override fun invoke(listener: TabListener) {
        when (kind) {
            0 -> listener.onPageFinished(owner.tab, webView, uri)
            else -> listener.onPageStarted(owner.tab, webView, uri)
        }
    }
}
