/*
 * Defines the callbacks that plugins extend to follow a tab. Every method has a default that does
 * nothing or returns a neutral answer, so a subclass overrides only what it needs. WebTab keeps
 * listeners in a list and calls each one through dispatchEvent, where a thrown Exception is logged
 * and the next listener still runs.
 */
package app.webview2

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.download3.DownloadRequest

abstract class TabListener {
    open fun onAttached() {}

    open fun onPageStarted(tab: WebTab, view: WebView, url: Uri) {
    }

    open fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {}
    open fun doUpdateVisitedHistory(tab: WebTab, url: Uri, isReload: Boolean) {}
    open fun onLoadUrl(tab: WebTab, url: Uri) {}
    open fun onClosed() {}
    open fun onDetached() {}

    open fun onZoomChanged(zoom: Int) {}

    /**
     * Return true to intercept URL loading.
     */
    open fun shouldOverrideUrlLoading(tab: WebTab, view: WebView, request: WebResourceRequest): Boolean = false

    /**
     * Return a non-null WebResourceResponse to intercept the request.
     */
    open fun shouldInterceptRequest(tab: WebTab, view: WebView, request: WebResourceRequest): WebResourceResponse? = null

    open fun onReceivedError(tab: WebTab, request: WebResourceRequest, error: WebResourceError) {}

    open fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {}

    open fun onVisibilityChanged(visible: Boolean) {}
    open fun onGoBack() {}
    open fun onGoForward() {}
    open fun onReload() {}
    open fun onViewPortModeChanged(mode: ViewportMode) {}
    open fun onEnterFullscreen(tab: WebTab) {}
    open fun onLeaveFullscreen(tab: WebTab) {}
    /**
     * The default false means this listener does not handle the new-tab request.
     */
    open fun onNewTabRequested(tab: WebTab, referrer: WebView, isUserGesture: Boolean, url: Uri, background: Boolean): Boolean = false
    /**
     * The default true allows the popup; a listener returns false to refuse it.
     */
    open fun canOpenPopupWindow(tab: WebTab, isUserGesture: Boolean, sourceUrl: Uri, targetUrl: Uri?): Boolean = true
    open fun onCloseWindow(tab: WebTab, view: WebView?) {}
    open fun onRenderProcessGone() {}
    open fun onClickEvent() {}
    /**
     * DownloadHandler calls this before the request goes on to the browser's download dialog.
     */
    open fun onDownloadRequest(req: DownloadRequest) {}
    open fun onDownloadStarted(req: DownloadRequest) {}
    open fun onDownloadCancelled(req: DownloadRequest) {}
}
