/*
 * Connects a WebView shown in a dialog with the app. setupWebView stores the WebView and registers
 * this object as the page's JavaScript bridge. It also installs clients that clear the loading
 * flag, replace failed main-frame loads with a bundled error page, and confirm alerts silently.
 * Keys reach the page through injectKey or sendKeyEvent, and handleBackPress tries key dispatch,
 * then history, then returns false. Every WebView call goes through the nullable _webView, so
 * before setupWebView or after destroy these calls do nothing or return false.
 */
package com.common.components.webviewdialog

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import app.core.Logger2
import app.core2.WebUtils
import app.country.TunnelServerProvider
import app.remote.CursorKind
import kotlinx.coroutines.flow.MutableStateFlow
import app.webscreen.CloseReason
import app.webscreen.KeyInject
import app.webscreen.Tab
import analytics.AnalyticsTracker
import apk.install.ApkInstallUtils
import bn.JsonObject
import bn.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Controller for WebViewDialog.
 *
 * This class encapsulates WebView setup, JavaScript injection, and provides
 * a clean API for the dialog to interact with the WebView.
 */
@Keep
class WebViewDialogController(
    val context: Context,
    val appTracking: AnalyticsTracker,
    initialControlMode: CursorKind = CursorKind.Dpad,
    val onClose: (CloseReason) -> Unit,
    val onRequestFullscreen: () -> Unit,
) {

    private val keyEventsPatchJs: String by lazy {
        context.assets.open("js/keyEventsPatch.js")
            .bufferedReader()
            .use { it.readText() }
    }

    /**
     * Current control mode, written by setControlMode from the page and read by getControlMode.
     * Bridge methods run off the main thread, and a StateFlow value can be written from any
     * thread.
     */
    val controlMode = MutableStateFlow(initialControlMode)
    /**
     * Wall-clock millis of the last setControlMode call, 0 until the page first calls it.
     */
    var controlModeChangedAt = 0L

    /**
     * Launches default to the main thread; fetchExternalTrackingCode overrides this with IO for
     * its network step.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val gson = JsonSerializer()

    private var _webView: WebView? = null

    // Loading state
    private val _isLoading = mutableStateOf(false)

    /**
     * Read-only Compose state for the dialog UI; it is written only through setLoading.
     */
    val isLoading: State<Boolean> get() = _isLoading

    /**
     * The write is posted to the main thread, so WebView callbacks and other threads can call
     * this. It lands asynchronously, so isLoading may still show the old value right after the
     * call.
     */
    fun setLoading(loading: Boolean) {
        scope.launch(Dispatchers.Main) {
            _isLoading.value = loading
        }
    }

    fun setupWebView(
        wv: WebView,
        keyControlMode: Tab
    ) {
        _webView = wv

        // Registering this object exposes every @JavascriptInterface method below to page scripts
        // as a global named by BRIDGE_NAME.
        wv.addJavascriptInterface(this, BRIDGE_NAME)

        wv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger2.d(TAG, "onPageFinished: $url", null)
                // The loading indicator that createWebView started goes once the page is there.
                setLoading(false)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Failures of subresources such as images or scripts are only logged; only a
                // main-frame failure replaces the page.
                val isMainFrame = request?.isForMainFrame == true
                Logger2.e(TAG, "onReceivedError: ${error?.description}, isMainFrame: $isMainFrame", null)

                // Show user-friendly HTML error page for main frame errors
                if (isMainFrame && view != null) {
                    // Check if the page is not already a blank/error page to avoid infinite loops
                    val currentUrl = view.url
                    // The error page is loaded from about:blank and inline data, so such URLs mean
                    // it is already showing. This stops a failure inside it from loading it again,
                    // and a null URL also skips it.
                    if (currentUrl != null && !currentUrl.startsWith("data:") && !currentUrl.startsWith("about:")) {
                        Logger2.d(TAG, "Showing error page for main frame failure", null)
                        showErrorPage(view)
                    }
                }
            }
        }

        wv.webChromeClient = object : WebChromeClient() {
            // Confirming at once and returning true suppresses the platform dialog, so a page
            // alert() returns immediately and its message only reaches the log.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Logger2.d(TAG, "onJsAlert: message: $message | url: $url", null)
                result?.confirm()
                return true
            }
        }

        // Only KeyInject mode takes focus here, so dispatched key events reach the page's focused
        // element.
        if (keyControlMode is KeyInject) wv.requestFocus()
    }

    /**
     * Builds a bare KeyEvent from action and code only and dispatches it on the main thread. It
     * returns false when no WebView is attached or the WebView does not consume the event.
     */
    suspend fun sendKeyEvent(keyCode: Int, action: Int): Boolean {
        return withContext(Dispatchers.Main) {
            _webView?.dispatchKeyEvent(KeyEvent(action, keyCode)) ?: false
        }
    }

    fun injectKey(
        event: KeyEvent,
        keyCodeMapping: ((Int) -> Int)? = null
    ): Boolean {
        val wv = _webView ?: return false
        Logger2.d(TAG, "injectKey: $event", null)
        // A mapping can rewrite the code, for example 23 (DPAD_CENTER) into 66 (ENTER). The event
        // is then rebuilt with its timing, repeat, meta, device, scan code and flags kept and the
        // source forced to keyboard. An unmapped event is dispatched unchanged with its original
        // source.
        val keyCode = keyCodeMapping?.invoke(event.keyCode) ?: event.keyCode
        val fixedKeyEvent = if (keyCode != event.keyCode) {
            KeyEvent(
                event.downTime,
                event.eventTime,
                event.action,
                keyCode,
                event.repeatCount,
                event.metaState,
                event.deviceId,
                event.scanCode,
                event.flags,
                InputDevice.SOURCE_KEYBOARD
            )
        } else {
            event
        }
        return wv.dispatchKeyEvent(fixedKeyEvent)
    }

    suspend fun handleBackPress(): Boolean {
        val focused = _webView?.hasFocus() == true
        if (!focused) {
            Logger2.k(TAG, "handleBackPress -> wvFocused FALSE")
        }
        val keyCode = KeyEvent.KEYCODE_BACK
        val action = KeyEvent.ACTION_DOWN
        // A single ACTION_DOWN is dispatched, and its consumed flag decides the first branch.
        val keyResult = sendKeyEvent(keyCode, action)
        Logger2.d(TAG, "handleBackPress: keyResult -> $keyResult")
        // True means the back press was used inside the page; false tells the caller to dismiss
        // the dialog.
        return when {
            // send back press to WebView
            keyResult -> true

            // go back in WebView
            canGoBack() -> {
                Logger2.k(TAG, "handleBackPress -> goBack")
                goBack()
                true
            }

            // dismiss WebViewDialog
            else -> {
                Logger2.d(TAG, "handleBackPress: onDismissRequest")
                false
            }
        }
    }

    fun showErrorPage(webView: WebView) {
        // The asset is read again on every call, on the calling thread.
        val errorHtml = webView.context.assets.open("html/load_error_webview_dialog.html")
            .bufferedReader()
            .use { it.readText() }

        webView.loadUrl("about:blank")
        // With a null base URL the inline page takes about:blank as its URL, which is how
        // canGoBack and onReceivedError recognise the error page.
        webView.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null)
    }

    fun canGoBack(): Boolean {
        val currentUrl = _webView?.url ?: ""
        // On the error page or a blank page, history is ignored so back dismisses instead of
        // returning to the failed page. A missing WebView gives "" here and then false below.
        if (currentUrl.startsWith("data:") || currentUrl.startsWith("about:")) {
            return false
        }
        val canGoBack = _webView?.canGoBack()
        Logger2.d(TAG, "canGoBack: currentUrl -> ${currentUrl} : $canGoBack", null)
        return canGoBack ?: false
    }

    fun goBack() {
        _webView?.goBack()
    }

    fun scrollBy(x: Int, y: Int) {
        _webView?.scrollBy(x, y)
    }

    /**
     * Only drops the reference, so afterwards every method behaves as if no WebView were attached.
     */
    fun destroy() {
        _webView = null
    }

    // --------------------------------------------------
    // JavaScript Interface Methods
    // --------------------------------------------------

    @JavascriptInterface
    fun close() {
        onClose(CloseReason.Default)
    }

    @JavascriptInterface
    fun dontShowAgain() {
        onClose(CloseReason.Permanent)
    }

    @JavascriptInterface
    fun requestFullscreen() {
        onRequestFullscreen()
    }

    @JavascriptInterface
    fun setControlMode(mode: String) {
        controlModeChangedAt = System.currentTimeMillis()
        Logger2.d(TAG, "setControlMode: $mode")
        // Matching ignores case, so "DPAD" works too. An unknown string leaves the mode unchanged
        // but still updates controlModeChangedAt.
        when (mode.lowercase()) {
            "dpad" -> controlMode.value = CursorKind.Dpad
            "cursor" -> controlMode.value = CursorKind.Cursor
        }
    }

    @JavascriptInterface
    fun getControlMode(): String = when (controlMode.value) {
        CursorKind.Dpad -> "dpad"
        CursorKind.Cursor -> "cursor"
    }

    @JavascriptInterface
    fun hasFeature(key: String): Boolean {
        // "vpn" is the only known key. Any exception from the provider is reported as false rather
        // than thrown into the page.
        return when (key) {
            "vpn" -> try {
                TunnelServerProvider.getInstance().isTunnelAvailable()
            } catch (e: Throwable) {
                false
            }

            else -> false
        }
    }

    @JavascriptInterface
    fun fetchExternalTrackingCode() {
        Logger2.d(TAG, "fetchExternalTrackingCode")
        scope.launch(Dispatchers.IO) {
            // The tracking server's code goes to the page's onExternalTrackingCode, null when there is none.
            val code = appTracking.sender?.getExternalTrackingCode()
            withContext(Dispatchers.Main) {
                // The result is delivered on the main thread, and quote() turns the code into a
                // JavaScript string literal so its characters cannot break the call. If the
                // WebView was dropped in the meantime, nothing is sent.
                _webView?.evaluateJavascript("onExternalTrackingCode(" + JSONObject.quote(code) + ")", null)
            }
        }
    }

    @JavascriptInterface
    fun log(level: String, message: String) {
        Logger2.d(TAG, "[$level] $message")
    }

    @JavascriptInterface
    fun trackEvent(key: String, jsonProperties: String?, isPersistent: Boolean?) {
        Logger2.i(TAG, "trackEvent: key: $key | properties: $jsonProperties | isPersistent: $isPersistent")

        // A null or empty string gives no properties, and invalid JSON is logged and also gives
        // none; the event is still sent either way. Null values are dropped, so {"a":"x","b":null}
        // keeps only a.
        val propertiesMap = jsonProperties?.takeIf { it.isNotEmpty() }?.let { propStr ->
            try {
                @Suppress("UNCHECKED_CAST")
                (gson.fromJson(Map::class.java, propStr) as Map<String, Any?>).filterValues { it != null }
            } catch (e: Exception) {
                Logger2.e(TAG, "trackEvent error: key: $e | properties: $jsonProperties", e)
                null
            }
        }

        // Lazily create the shared tracker instance
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.sendCustom(key, propertiesMap, isPersistent)
    }

    @Deprecated("Always returns an empty string")
    @JavascriptInterface
    fun getPostHogDistinctId(): String? {
        Logger2.d(TAG, "getPostHogDistinctId called")
        return ""
    }

    @JavascriptInterface
    fun getAppInfo(): String {
        // A fresh serializer builds a JSON string with package, version code and language on each
        // call.
        return JsonSerializer().toJson(JsonObject().apply {
            addProperty("packageId", context.packageName)
            addProperty("versionCode", ApkInstallUtils.getVersionCode(context))
            addProperty("languageCode", WebUtils.getLanguageCode(context))
        })
    }

    @JavascriptInterface
    fun getTrackingSession(): String? {
        // Without a sender or a session the page receives null. Otherwise the app id, version,
        // user and session ids and the jwt are passed to the page as JSON.
        val session = appTracking.sender?.session
        if (session == null) {
            Logger2.k(TAG, "getTrackingSession: session is null")
            return null
        }
        Logger2.d(TAG, "getTrackingSession: session -> $session")
        return JsonSerializer().toJson(JsonObject().apply {
            addProperty("appId", context.packageName)
            addProperty("versionCode", ApkInstallUtils.getVersionCode(context))
            addProperty("userId", session.userId)
            addProperty("sessionId", session.sessionId)
            addProperty("jwt", session.jwt)
        })
    }

    // --------------------------------------------------
    // Companion
    // --------------------------------------------------

    companion object {
        private const val TAG = "WebViewDialog"
        /**
         * Global name under which page scripts reach the bridge methods.
         */
        private const val BRIDGE_NAME = "KotlinBridge"
    }
}
