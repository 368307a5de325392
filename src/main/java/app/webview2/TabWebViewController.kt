package app.webview2

import android.os.Looper
import android.webkit.ValueCallback
import app.core.Logger2

/**
 * The engine behind a [WebTab]: carries out its navigation, zoom, viewport and script calls on the
 * tab's [TabWebView] and tells the tab's listeners.
 */
class TabWebViewController(private val webView: TabWebView) : WebViewController {
    override fun reload() {
        val tab = webView.tab
        if (tab.state.crashed.value) {
            // The renderer is gone and this WebView can't be used again: the pager gives the tab a
            // new one, which loads the tab's page.
            tab.state.crashed.value = false
            tab.pendingUrl = tab.state.url.value?.toString()
            tab.setEngine(null)
            tab.webView = null
            (webView.parent as? WebViewPager)?.let {
                it.removeView(webView)
                it.webViews.remove(tab.tabId)
                it.currentTabId = -1
                it.setCurrentTab(tab)
            }
            webView.destroy()
            return
        }
        webView.reload()
        webView.tab.dispatchEvent("onReload") { it.onReload() }
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    /**
     * On the main thread the scroll runs immediately. From other threads it is posted to the view.
     */
    override fun scrollTo(x: Int, y: Int) {
        val action = { webView.scrollTo(x, y) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
        } else {
            webView.post(action)
        }
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    /** Scrolls by the given deltas, each only where the page can still scroll that way. */
    override fun scrollBy(dx: Int, dy: Int) {
        val action = ScrollByAction(webView, dx, dy)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
        } else {
            webView.post { action.invoke() }
        }
    }

    override fun goBack() {
        webView.lastGoBackTime = System.currentTimeMillis()
        webView.goBack()
        webView.tab.dispatchEvent("onGoBack") { it.onGoBack() }
    }

    override fun goForward() {
        webView.goForward()
        webView.tab.dispatchEvent("onGoForward") { it.onGoForward() }
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Raises zoom by 10, capped at 400. For example, 395 becomes 400. The new value is stored
     * before setZoom reads it.
     */
    override fun zoomIn(): Int {
        Logger2.d("TabWebView", "zoomIn", null)
        var zoom: Int = (webView.tab.state.zoom.value as Number).toInt() + 10
        if (zoom > 400) zoom = 400
        val zoomState = webView.tab.state.zoom
        zoomState.value = zoom
        setZoom(zoom)
        return zoom
    }

    override fun exitFullscreen() {
        webView.evaluateJavascript("document.webkitExitFullscreen();", null)
    }

    /**
     * Results are cached in viewPortKey, built from mode, scale and user agent. A repeat call with
     * the same key skips all settings changes but still dispatches onViewPortModeChanged.
     */
    override fun setViewportMode(mode: ViewportMode, customScale: Int?, customUserAgent: String?) {
        val defaultAgent = webView.defaultUserAgent
        val session = webView.tab
        val targetScale: Int =
            customScale ?: when (mode) {
                ViewportMode.DESKTOP -> session.state.config.desktopScale
                ViewportMode.MOBILE -> session.state.config.mobileScale
            }

        Logger2.d(
            "TabWebView",
            "setViewPortMode: $mode" +
                ", customScale: $customScale" +
                " , targetScale: $targetScale" +
                ", customUserAgent: $customUserAgent",
            null,
        )

        val key = mode.name + '_' + targetScale + '_' + customUserAgent
        if (webView.viewPortKey == key) {
            Logger2.d("TabWebView", "setViewPortMode: already set", null)
        } else {
            webView.viewPortKey = key

            val wideViewPort: Boolean =
                when (mode) {
                    ViewportMode.DESKTOP -> session.state.config.desktopWideViewPort
                    ViewportMode.MOBILE -> session.state.config.mobileWideViewPort
                }
            Logger2.info("TabWebView", "setViewPortMode: useWideViewPort: $wideViewPort", null)
            webView.settings.useWideViewPort = wideViewPort

            val ua: String? =
                when (mode) {
                    // In desktop mode, an empty configured agent falls back to
                    // fallbackDesktopUserAgent. A null one yields null, which ends up as
                    // defaultAgent below. In mobile mode, null or empty both give defaultAgent.
                    ViewportMode.DESKTOP -> customUserAgent ?: session.state.config.desktopUserAgent?.let { it.ifEmpty { webView.fallbackDesktopUserAgent } }
                    ViewportMode.MOBILE -> customUserAgent ?: if (session.state.config.mobileUserAgent.isNullOrEmpty()) defaultAgent else session.state.config.mobileUserAgent
                }

            if (ua != null) {
                Logger2.info("TabWebView", "setViewPortMode: setUserAgent: $ua", null)
                webView.settings.userAgentString = ua
            } else {
                Logger2.info("TabWebView", "setViewPortMode: setUserAgent: default", null)
                webView.settings.userAgentString = defaultAgent
            }

            Logger2.info("TabWebView", "setViewPortMode: setInitialScale: $targetScale", null)
            webView.setInitialScale(targetScale)

            val modeState = session.state.viewportMode
            modeState.value = mode
        }

        webView.tab.dispatchEvent("onViewPortModeChanged") { it.onViewPortModeChanged(mode) }
    }

    /**
     * Algorithm 1 reads the stored zoom state rather than the argument, so callers must store the
     * value first. Algorithm 2 scales by zoom/100, for example 110 gives 1.1.
     */
    override fun setZoom(zoom: Int) {
        Logger2.d("TabWebView", "setZoom: $zoom , algorithm: ${webView.tab.state.config.zoomAlgorithm}", null)
        when (webView.tab.state.config.zoomAlgorithm) {
            ScaleMode.Scale -> webView.setInitialScale(zoom)
            ScaleMode.BodyZoom -> webView.setBodyZoom((webView.tab.state.zoom.value as Number).toInt())
            ScaleMode.ZoomBy -> webView.zoomBy(zoom.toFloat() / 100)
        }
        webView.tab.dispatchEvent("onZoomChanged") { it.onZoomChanged(zoom) }
    }

    /**
     * Lowers zoom by 10 with a floor of 10. For example, 15 gives 5, which is below 10, so 10 is
     * used.
     */
    override fun zoomOut(): Int {
        Logger2.d("TabWebView", "zoomOut", null)
        val current = (webView.tab.state.zoom.value as Number).toInt()
        var zoom = 10
        val reduced = current - 10
        if (reduced >= 10) zoom = reduced
        val zoomState = webView.tab.state.zoom
        zoomState.value = zoom
        setZoom(zoom)
        return zoom
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        webView.evaluateJavascript(js, callback)
    }
}
