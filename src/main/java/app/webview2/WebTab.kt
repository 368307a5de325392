package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import app.core.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/**
 * Complete state of a single browser tab.
 *
 * Contains the WebView reference, the tab state
 * and the plugin listeners.
 *
 * Each tab owns its own state, not just a WebView.
 */
class WebTab(val tabId: Int, val state: TabState, val initialUrl: String?, val createdAt: Long) : WebViewController {
    /**
     * Null until setEngine receives a delegate. Every forwarding call below is a no-op while it is
     * null.
     */
    private var engine: WebViewController? = null

    /** URL to load once the engine is set. */
    var pendingUrl: String? = null

    /** The WebView instance hosting this tab. */
    var webView: TabWebView? = null
    var attached = false

    private val listeners = ArrayList<TabListener>()

    val disposed = MutableStateFlow(false)

    init {
        // Apply the initial URL if provided
        if (initialUrl != null) {
            // Runs at construction, so the state shows the initial URL before any engine exists.
            state.setUrl(Uri.parse(initialUrl))
        }
    }

    val hasEngine = MutableStateFlow(false)

    val webViewCreated = MutableStateFlow(false)

    override fun loadUrl(url: String) {
        Logger2.debug("WebTab", "($tabId) loadUrl($url)")
        // Without an engine only the latest URL is kept, and it overwrites any earlier pending
        // one.
        if (engine == null) {
            Logger2.warn("WebTab", "($tabId) loadUrl($url) - callbacks not set")
            pendingUrl = url
        } else {
            // A navigation consumes any pending reset.
            if (state.hasPendingReset.value) {
                state.hasPendingReset.value = false
            }
            val uri = Uri.parse(url)
            // State and listeners are updated before the engine is asked to load.
            state.navigate(uri)
            dispatchEvent("loadUrl") { it.onLoadUrl(this, uri) }
            engine?.loadUrl(url)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        engine?.scrollTo(x, y)
    }

    override fun setViewportMode(s: ViewportMode, i: Int?, msg: String?) {
        engine?.setViewportMode(s, i, msg)
    }

    override fun stopLoading() {
        engine?.stopLoading()
    }

    override fun scrollBy(dx: Int, dy: Int) {
        engine?.scrollBy(dx, dy)
    }

    /** The page's horizontal scroll offset; 0 without a WebView. */
    fun getScrollX(): Int = webView?.scrollX ?: 0

    /** The page's vertical scroll offset; 0 without a WebView. */
    fun getScrollY(): Int = webView?.scrollY ?: 0

    override fun goBack() {
        Logger2.debug("WebTab", "($tabId) goBack()")
        engine?.goBack()
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        engine?.evaluateJavascript(js, callback)
    }

    override fun goForward() {
        Logger2.debug("WebTab", "($tabId) goForward()")
        engine?.goForward()
    }

    override fun setZoom(i: Int) {
        Logger2.debug("WebTab", "($tabId) setZoom($i)")
        engine?.setZoom(i)
    }

    override fun zoomOut(): Int {
        Logger2.debug("WebTab", "($tabId) zoomOut()")
        // With no engine, zoom steps report 100.
        if (engine != null) return engine!!.zoomOut()
        return 100
    }

    override fun canGoBack(): Boolean {
        // Without an engine, this falls back to the last value held in state.
        if (engine != null) return engine!!.canGoBack()
        return state.canGoBack.value
    }

    override fun zoomIn(): Int {
        Logger2.debug("WebTab", "($tabId) zoomIn()")
        if (engine != null) return engine!!.zoomIn()
        return 100
    }

    override fun reload() {
        Logger2.debug("WebTab", "($tabId) reload()")
        engine?.reload()
    }

    override fun exitFullscreen() {
        engine?.exitFullscreen()
    }

    /** The SSL error page's "go back": the page's load is refused and the error page closes. */
    fun cancelSslError(error: SslErrorInfo) {
        error.handler.cancel()
        state.sslError.value = null
    }

    /** The SSL error page's "proceed anyway": the page loads despite the error. */
    fun proceedSslError(error: SslErrorInfo) {
        error.handler.proceed()
        state.sslError.value = null
    }

    /** Whether reader mode can read the page (written from its caller, the tab toolbar): a web page. */
    fun isReadable(): Boolean = state.currentUri.value.scheme.let { it == "http" || it == "https" }

    /**
     * The pages before (after) the current one in the tab's history, nearest first, which a long
     * press of the tab toolbar's Back (Forward) asks for (written from that caller).
     */
    fun showBackHistory(): List<String> = history(-1)

    fun showForwardHistory(): List<String> = history(1)

    private fun history(step: Int): List<String> {
        val list = webView?.copyBackForwardList() ?: return emptyList()
        return generateSequence(list.currentIndex + step) { it + step }.takeWhile { it in 0 until list.size }
            .map { list.getItemAtIndex(it).url }.toList()
    }

    /** Display URL — delegates to tabState.displayUri. */
    fun getUrlString(): String {
        val uri = state.displayUri.value
        return uri?.toString() ?: ""
    }

    fun setEngine(delegate: WebViewController?) {
        hasEngine.value = delegate != null
        engine = delegate
        // Replays a URL that loadUrl queued while the engine was null.
        if (delegate != null) {
            val url = pendingUrl
            if (url != null) {
                loadUrl(url)
            }
        }
    }

    /**
     * Dispatches an event to each listener, logging any listener failure.
     */
    fun dispatchEvent(ignored: String?, call: (TabListener) -> Unit) {
        // Iterates a copy, so listeners added during dispatch do not disturb the loop. A failing
        // listener is logged and the rest still run.
        val listeners = snapshotListeners()
        for (listener in listeners) {
            try {
                call.invoke(listener)
            } catch (t: Exception) {
                // Only Exception is caught, so an Error still propagates and ends the dispatch.
                Logger2.error("WebTab", "($tabId) plugin failed during $ignored: ${listener.javaClass.simpleName}", t)
            }
        }
    }

    fun addListener(listener: TabListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    /** Finds the first listener of the given type. */
    fun findListener(kClass: KClass<*>): TabListener? {
        // Returns the first match in registration order, or null if none matches.
        val listeners = snapshotListeners()
        for (listener in listeners) {
            if (kClass.isInstance(listener)) return listener
        }
        return null
    }

    fun snapshotListeners(): List<TabListener> {
        // Locks on the same monitor as addListener, so the copy never sees a half-done add.
        synchronized(this) {
            return listeners.toList()
        }
    }

    /** Tear down the WebView and clean up resources. */
    fun dispose2() {
        try {
            Logger2.debug("WebTab", "($tabId) dispose()")
            // The engine is cleared first, so calls made from onClosed do not reach it.
            engine = null
            // Listeners are notified before the WebView is destroyed and before they are removed.
            dispatchEvent("dispose") { it.onClosed() }
            webView?.destroy()
            webView = null
            disposed.value = true
            synchronized(this) {
                listeners.clear()
            }
        } catch (e: Exception) {
            Logger2.error("WebTab", "dispose: ", e)
        }
    }

    /** What the crashed-tab page says under its title: the page whose renderer went away. */
    fun crashMessage(): String = state.url.value.toString()
}
