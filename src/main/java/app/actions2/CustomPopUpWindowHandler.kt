/*
 * Watches a pop-up window's WebView. Closing it tells the FullscreenHelper to close the pop-up.
 * Each navigation is checked against the helper's urlFilter before it loads. A blocked load
 * destroys the pop-up's view, reports the URL and is consumed. An allowed one makes this view the
 * helper's current pop-up.
 */
package app.actions2

import app.core.Logger2
import app.fullscreen.FullscreenHelper
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import android.webkit.WebResourceRequest
import android.webkit.WebView

class CustomPopUpWindowHandler(
    private val tabManagerState: FullscreenHelper,
    private val popUpView: TabWebView
) : TabListener() {

    override fun onCloseWindow(tab: WebTab, view: WebView?) {
        Logger2.debug("CustomPopUpWindowHandler", "onCloseWindow", null)
        tabManagerState.closePopUp()
        super.onCloseWindow(tab, view)
    }

    override fun shouldOverrideUrlLoading(tab : WebTab, view: WebView, request : WebResourceRequest): Boolean {
        Logger2.debug("CustomPopUpWindowHandler", "onLoadUrl: ${request.url}", null)
        val urlFilter = tabManagerState.urlFilter
        // Before the tab has a URL, the request's own URL is passed as both arguments.
        val offerUrl = tab.state.url.value ?: request.url
        if (urlFilter.shouldBlock(offerUrl, request.url)) {
            Logger2.warn("CustomPopUpWindowHandler", "onLoadUrl: ${request.url} -> block", null)
            popUpView.destroy()
            tabManagerState.onUrlBlocked(request.url)
            return true
        }
        tabManagerState.currentPopUp.value = popUpView
        return false
    }
}
