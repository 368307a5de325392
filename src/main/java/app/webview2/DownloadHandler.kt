/*
 * Turns a WebView download callback into a DownloadRequest. It sends the User-Agent and any
 * cookies for the URL as headers and guesses a file name. It then tells the tab's listeners and
 * either puts the request into the browser's dialog state or shows a toast for URLs that don't
 * start with http.
 */
package app.webview2

import adblock.LogHelper
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import app.browser.BrowserState
import app.core.Logger2
import app.browser.BrowserWVEventsHandler
import app.download3.DownloadRequest

/**
 * Handles file downloads from the WebView.
 *
 * Registered as the WebView's DownloadListener; builds a download request
 * and hands it to the plugins and the browser's download dialog.
 */
class DownloadHandler(private val webView: TabWebView) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val tab = webView.tab

        // Build headers
        var headers = LogHelper.singletonMap("User-Agent", userAgent)
        try {
            // If the cookie lookup fails, the error is logged and swallowed, so the download goes
            // on with only the User-Agent header; an empty cookie string adds nothing.
            CookieManager.getInstance().getCookie(url)?.let { cookie ->
                if (cookie.isNotEmpty()) {
                    headers = headers + ("Cookie" to cookie)
                }
            }
        } catch (e: Exception) {
            Logger2.error("TabWebView", "AndroidWebView: getCookie error", e)
        }

        // Guess the file name
        url!!
        // These !! assertions throw if the WebView passes a null url, mime type or content
        // disposition, which ends the callback before any request is built.
        mimeType!!
        contentDisposition!!
        Logger2.debug("DownloadUtils", "guess filename: $url | contentDisposition: $contentDisposition | mimeType: $mimeType")
        var filename: String = URLUtil.guessFileName(url, contentDisposition, mimeType)
        Logger2.debug("DownloadUtils", "guessed filename: $filename")
        // When the mime type makes the guess fall back to a generic .bin extension, the name is
        // guessed again from the url and content disposition alone.
        if (filename.endsWith(".bin")) {
            filename = URLUtil.guessFileName(url, contentDisposition, null)
            Logger2.warn("DownloadUtils", "new guess: $filename")
        }

        // Build download request
        val req = DownloadRequest(url, filename, headers, mimeType, contentLength)

        // Notify plugins
        tab.dispatchEvent("onDownloadRequest") { it.onDownloadRequest(req) }

        // Hand the request to the browser's download dialog
        val h = webView.eventsHandler
        // Listeners have already been notified, so without an events handler the request reaches
        // plugins but no dialog or toast appears.
        if (h != null) {
            val webEngine = (h as BrowserWVEventsHandler).browserActions
            val state = webEngine.state as BrowserState
            // Only URLs starting with http reach the dialog; others, such as data: or blob: URLs,
            // get a short toast instead.
            if (url.startsWith("http")) {
                state.dialogState.value = req
            } else {
                Toast.makeText(state.context, "Can't download file: $url", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
