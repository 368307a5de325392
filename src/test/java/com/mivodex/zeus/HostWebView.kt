package com.mivodex.zeus

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.io.IOException
import java.net.Proxy
import java.net.URL
import org.chromium.support_lib_glue.SupportLibReflectionUtil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's WebView engine in runs and tests (Robolectric's own loads nothing; robolectric.properties
 * names this shadow). A page load asks the page's WebViewClient for the document
 * (shouldInterceptRequest) and else fetches it, then the scripts, images and frames the page names
 * (src="..."), each the same way; the clients hear the load start, the title, the progress, the
 * history entry and the end, as a WebView tells them. A script the app gives the page
 * (evaluateJavascript) runs on the page's document (PageScripts) and its value goes to the callback;
 * nothing is drawn; a key goes to the page's document, a tap to its focused element. The app's backend hosts reach its replacement.
 * The page's own navigation and window.open go to the clients first, as a WebView hands them on
 * (shouldOverrideUrlLoading, onCreateWindow), with the user's gesture while a key or tap is handled.
 * The app's JavaScript interfaces reach the pages loaded after they are added, and a page's fullscreen
 * request hands a view to the chrome client (onShowCustomView; the host plays no media), as its
 * camera or microphone request asks it (onPermissionRequest); its requests carry the user agent,
 * and it keeps the scale the app sets. Its WebView package has the proxy override (SupportLibReflectionUtil),
 * whose proxy its requests go through while it is in effect.
 * It takes the place its parent lays it out in.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {
    @RealObject
    lateinit var view: WebView

    companion object {
        /** The WebView package's class loader, where androidx.webkit finds its support-library glue (org.chromium.support_lib_glue). */
        @JvmStatic
        @Implementation
        fun getWebViewClassLoader(): ClassLoader = HostWebView::class.java.classLoader!!
    }

    @Implementation
    override fun loadUrl(url: String) = loadUrl(url, null)

    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        super.loadUrl(url, headers)
        pushEntryToHistory(url)
        show(url)
    }

    /** The place its parent lays it out in, as a view's (so touches within it reach it). */
    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, view).setFrame(left, top, right, bottom)

    @ForType(android.view.View::class)
    interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }

    /** The focus, which it takes as a view does (a page that asks for it gets the keys). */
    @Implementation
    fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        reflector(GroupFocus::class.java, view).requestFocus(direction, previouslyFocusedRect)

    @Implementation
    fun findFocus(): android.view.View? = reflector(GroupFocus::class.java, view).findFocus()

    @ForType(android.view.ViewGroup::class)
    interface GroupFocus {
        @Direct
        fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean

        @Direct
        fun findFocus(): android.view.View?
    }

    /** The app's JavaScript interfaces by name; a page gets those held when it loads, as a WebView's does. */
    private val interfaces = HashMap<String, Any>()

    @Implementation
    override fun addJavascriptInterface(obj: Any, name: String) {
        super.addJavascriptInterface(obj, name)
        interfaces[name] = obj
    }

    @Implementation
    override fun removeJavascriptInterface(name: String) {
        super.removeJavascriptInterface(name)
        interfaces.remove(name)
    }

    /** Whether a page's element is in fullscreen. */
    private var inFullscreen = false

    /**
     * A page's fullscreen request or exit: the chrome client is handed the page's view to show, or
     * told to hide it, afterwards on the main thread, as a WebView tells it.
     */
    private fun fullscreen(on: Boolean) {
        if (on == inFullscreen) return
        inFullscreen = on
        main.post {
            if (on) webChromeClient?.onShowCustomView(android.view.View(view.context)) { fullscreen(false) }
            else webChromeClient?.onHideCustomView()
        }
    }

    /** The page's scale in percent, as the app last set it (0: the page's own). */
    var initialScale = 0
        private set

    @Implementation
    fun setInitialScale(scaleInPercent: Int) { initialScale = scaleInPercent }

    /** The scripts the page was given, in order. */
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        scripts += script
        val result = PageScripts.run(document, script)
        if (callback != null) main.post { callback.onReceiveValue(result) }
    }

    /**
     * A key reaches the page as its document's keydown or keyup (the D-pad's arrows and OK); true
     * when the page took it (preventDefault), as a WebView answers for a key its page handles.
     */
    @Implementation
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val key = keyNames[event.keyCode] ?: return false
        val type = if (event.action == KeyEvent.ACTION_DOWN) "keydown" else "keyup"
        return byUser("!document.dispatchEvent(new KeyboardEvent('$type', {key: '$key', cancelable: true}))") == "true"
    }

    /**
     * A touch (the cursor's click) clicks the page's focused element, as nothing is laid out to find
     * the one under it; on a file input the page's chrome client is asked for files, as a WebView
     * asks it, and the files it answers with go into the input. (The shadow answers no touch as
     * taken, so only the press comes.)
     */
    @Implementation
    override fun onTouchEvent(event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_DOWN) return
        if (PageScripts.run(document, "document.activeElement.type") != "\"file\"") {
            byUser("document.activeElement.click()")
            return
        }
        val accept = PageScripts.run(document, "document.activeElement.accept").trim('"')
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType(accept)
        }
        val page = document
        webChromeClient?.onShowFileChooser(view, { uris -> if (uris != null) PageScripts.chooseFiles(page, uris.map { java.io.File(it.path!!) }) }, params)
    }

    /** Whether the user's key or touch is being handed to the page: what the page does then has a gesture. */
    private var gesture = false

    private fun byUser(script: String) = try {
        gesture = true
        PageScripts.run(document, script)
    } finally {
        gesture = false
    }

    /**
     * The page's own navigation (a link, a script's location), on the main thread: the client may
     * take it (shouldOverrideUrlLoading, with the user's gesture or none), else the view loads it.
     */
    private fun navigate(url: String, byUser: Boolean = gesture) = main.post {
        if (webViewClient?.shouldOverrideUrlLoading(view, request(url, true, byUser)) != true) view.loadUrl(url)
    }

    /**
     * The page's window.open: where the settings allow windows, the chrome client is asked for one
     * (a dialog when the page gave it features), and the view it hands back navigates to [url];
     * a script with no gesture opens one only where it may open windows automatically. Without
     * multiple windows the page itself navigates.
     */
    private fun open(url: String, features: String) {
        val settings = view.settings
        val byUser = gesture
        if (!settings.supportMultipleWindows()) { navigate(url); return }
        if (!byUser && !settings.javaScriptCanOpenWindowsAutomatically) return
        val transport = Handler(Looper.getMainLooper()) { message ->
            (message.obj as WebView.WebViewTransport).webView?.let { Shadow.extract<HostWebView>(it).navigate(url, byUser) }
            true
        }.obtainMessage(0, view.WebViewTransport())
        main.post { webChromeClient?.onCreateWindow(view, features.isNotBlank(), byUser, transport) }
    }

    private val keyNames = mapOf(
        KeyEvent.KEYCODE_DPAD_LEFT to "ArrowLeft", KeyEvent.KEYCODE_DPAD_RIGHT to "ArrowRight", KeyEvent.KEYCODE_DPAD_UP to "ArrowUp",
        KeyEvent.KEYCODE_DPAD_DOWN to "ArrowDown", KeyEvent.KEYCODE_DPAD_CENTER to "Enter", KeyEvent.KEYCODE_ENTER to "Enter",
    )

    /** The page last shown, where the app's scripts run: its address and text. */
    var document: PageScripts.Document? = null
        private set

    @Implementation
    override fun reload() {
        super.reload()
        getUrl()?.let(::show)
    }

    @Implementation
    override fun goBack() {
        if (canGoBack()) {
            super.goBack()
            show(getUrl())
        }
    }

    @Implementation
    override fun goForward() {
        if (canGoForward()) {
            super.goForward()
            show(getUrl())
        }
    }

    /**
     * The load runs on the main thread after the caller returns, as a WebView's does, and after
     * what the caller queued on its way out (the screen's next pass): a WebView's navigation
     * commits only once the network answers. A new load drops one still waiting.
     */
    private fun show(address: String) = main.run {
        val token = this@HostWebView
        removeCallbacksAndMessages(token)
        postAtTime({ postAtTime({ load(address) }, token, SystemClock.uptimeMillis()) }, token, SystemClock.uptimeMillis())
    }

    private val main = Handler(Looper.getMainLooper())

    private fun load(address: String) {
        // A typed address without a scheme is taken as http.
        val url = if (Uri.parse(address).scheme == null) "http://$address" else address
        val client = webViewClient ?: return
        handedOff = false
        val page = fetch(url, true)
        // A file the page can't show went to the download listener instead, as a WebView's does.
        if (handedOff) return
        client.onPageStarted(view, url, null)
        // A committed page's title is its address until the page names one, as a WebView reports it.
        webChromeClient?.onReceivedTitle(view, url)
        // The navigation is in the history once it commits, before what the page names loads.
        client.doUpdateVisitedHistory(view, url, false)
        // A new page leaves the last one's fullscreen.
        fullscreen(false)
        document?.close()
        document = PageScripts.Document(url, page ?: "", HashMap(interfaces), ::fullscreen, view, { navigate(it) }, ::open)
        if (page != null) {
            Regex("<title>(.*?)</title>").find(page)?.let { webChromeClient?.onReceivedTitle(view, it.groupValues[1]) }
            Regex("src=\"([^\"]+)\"").findAll(page).forEach { fetch(URL(URL(url), it.groupValues[1]).toString(), false) }
        }
        // The page's own scripts run as it loads (they may navigate or open a window).
        PageScripts.run(document, "0")
        webChromeClient?.onProgressChanged(view, 100)
        client.onPageFinished(view, url)
    }

    /** Whether the last main-frame answer went to the download listener. */
    private var handedOff = false

    /** Hands a main-frame answer marked as an attachment to the download listener; false for a page. */
    private fun download(url: String, answer: java.net.URLConnection): Boolean {
        val disposition = answer.getHeaderField("Content-Disposition")
        val listener = downloadListener
        if (listener == null || disposition?.startsWith("attachment") != true) return false
        listener.onDownloadStart(url, view.settings.userAgentString, disposition, answer.contentType ?: "application/octet-stream", answer.contentLengthLong)
        (answer as? java.net.HttpURLConnection)?.disconnect()
        handedOff = true
        return true
    }

    /** A request of the page, as the WebView hands it to its client. */
    internal fun request(url: String, mainFrame: Boolean, gesture: Boolean = false) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Accept" to if (mainFrame) "text/html" else "*/*")
    }

    /** One request of the page: the client's answer if it gives one, else the network's; null when it fails. */
    private fun fetch(url: String, mainFrame: Boolean): String? {
        webViewClient?.shouldInterceptRequest(view, request(url, mainFrame))?.let { return it.data?.readBytes()?.decodeToString() }
        // The host's network: the app's backend hosts reach the backend's replacement (its address settings).
        val target = Uri.parse(url).let { u -> System.getProperty("server." + u.host)?.let { it + u.encodedPath + (u.encodedQuery?.let { q -> "?$q" } ?: "") } }
        return try {
            // A host that never answers fails the load, as a WebView's timeout does, and frees the main thread.
            val answer = URL(target ?: url).openConnection(SupportLibReflectionUtil.proxy ?: Proxy.NO_PROXY).apply {
                connectTimeout = 10_000; readTimeout = 10_000
                // Its requests carry the user agent its settings hold, as a WebView's do.
                setRequestProperty("User-Agent", view.settings.userAgentString)
            }
            if (mainFrame && download(url, answer)) null else answer.getInputStream().use { it.readBytes().decodeToString() }
        } catch (e: IOException) {
            null
        }
    }
}
