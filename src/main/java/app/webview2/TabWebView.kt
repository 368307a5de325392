package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.webkit.WebSettings
import android.webkit.WebView
import events.CustomWVEventsHandler

/**
 * The WebView of one tab. It applies the tab's [WebViewConfig], routes its clients' callbacks to
 * the tab and its listeners, and serves as the tab's engine through [TabWebViewController]. A
 * pop-up's view is handed to the page that opened it through [resultMsg].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class TabWebView(
    context: Context,
    val tab: WebTab,
    var eventsHandler: CustomWVEventsHandler?,
    resultMsg: Message?,
) : WebView(context), app.actions2.StartScriptListener {
    /** The WebView's own user agent, used where a mode names none. */
    val defaultUserAgent: String = settings.userAgentString

    /** A desktop agent made from the default one, for a desktop mode whose configured agent is empty. */
    val fallbackDesktopUserAgent: String = defaultUserAgent
        .replace(Regex("\\([^)]*Android[^)]*\\)"), "(X11; Linux x86_64)")
        .replace(" Mobile", "")
        .replace("; wv", "")

    /** Mode, scale and agent last applied by setViewportMode. */
    var viewPortKey: String? = null
    /** When the page last went back; redirects without a gesture are held off for 3 s after it (a gesture clears it). */
    var lastGoBackTime = 0L

    /** Drives the page's video (play, pause, seek) and holds its playback state. */
    val webViewVideoController = app.player.WebViewVideoController(context)

    init {
        val config = tab.state.config
        settings.javaScriptEnabled = config.javaScriptEnabled
        settings.domStorageEnabled = config.domStorageEnabled
        settings.setSupportMultipleWindows(config.supportMultipleWindows)
        settings.javaScriptCanOpenWindowsAutomatically = config.supportMultipleWindows
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        tab.webView = this
        webViewClient = TabWebViewClient(tab, this)
        webChromeClient = TabChromeClient(this)
        // A link the page can't show (a file) goes to the tab's download handler.
        setDownloadListener(DownloadHandler(this))
        val controller = TabWebViewController(this)
        controller.setViewportMode(tab.state.viewportMode.value, null, null)
        // The player controls' page script reports to this. It is added before any page loads
        // because interfaces only appear after the next load.
        addJavascriptInterface(webViewVideoController.listener, "PlayerControlsInterface")
        tab.dispatchEvent("onWebViewInitialized") { it.onWebViewInitialized(tab, this) }
        tab.setEngine(controller)
        // The tab's first page: the URL it was opened with, unless a load already waited for the engine.
        if (tab.pendingUrl == null) tab.initialUrl?.let { tab.loadUrl(it) }
        // A pop-up window: the opener's WebView takes this view as the new window.
        (resultMsg?.obj as? WebViewTransport)?.let {
            it.webView = this
            resultMsg.sendToTarget()
        }
    }

    /** Zooms the page's body, in percent. */
    fun setBodyZoom(zoom: Int) {
        evaluateJavascript("document.body.style.zoom = '$zoom%';", null)
    }

    /** Called before the view is hidden for another tab: it gives up the D-pad focus. */
    fun prepareToHide() {
        clearFocus()
    }
}
