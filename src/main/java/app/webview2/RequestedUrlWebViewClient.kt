package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The client of the throwaway WebView handed to a page that opens a window without a URL: the
 * first URL that window is asked to load goes to [onUrl] (as a [Uri]) instead of loading, and the
 * throwaway view is destroyed.
 */
class RequestedUrlWebViewClient(val view: WebView, val onUrl: (Any?) -> Any?) : WebViewClient() {
    private var handled = false

    private fun take(url: Uri?): Boolean {
        if (url == null || handled) return true
        handled = true
        view.stopLoading()
        onUrl(url)
        view.destroy()
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = take(request.url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (url != null && url != "about:blank") take(Uri.parse(url))
    }
}
