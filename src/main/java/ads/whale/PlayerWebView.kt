package ads.whale

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.focus.FocusRequester
import apk.install.ApkInstallUtils
import app.core.Logger2
import app.core2.WebUtils
import bn.JsonSerializer
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The whale ad player's WebView (logs name it "WhaleWebView"). WhaleAdHelper creates it, loads the
 * ad page into it and drives it; the page talks back through [BridgeContract], whose calls go to the
 * listener (the init result) and to the helper.
 */
class PlayerWebView(context: Context) : WebView(context) {

    /** How the player goes fullscreen: Resize keeps the view where it is, Fullscreen moves it into its own dialog. */
    enum class Mode { Resize, Fullscreen }

    var mode = Mode.Resize

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    var adHelper: WhaleAdHelper? = null

    /** The dialog the view shows in while in its own fullscreen (mode Fullscreen). */
    @JvmField
    var dialog: Dialog? = null

    /** Whether the view takes key input (true while fullscreen). */
    @JvmField
    val inputFocus = MutableStateFlow(false)

    /** What the page was last told about each place's visibility. */
    val placeVisibility: MutableMap<Place, Boolean> = mutableMapOf()

    private var listener: ((InitResult) -> Unit)? = null
    private val loaded = MutableStateFlow(false)
    private val ready = MutableStateFlow(false)

    /** Kind 0 of VideoFinderCallback drops a script's result (it is a raw ValueCallback in Java). */
    @Suppress("UNCHECKED_CAST")
    private val ignoreResult = VideoFinderCallback(0) as ValueCallback<String>

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loaded.value = true
            }
        }
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
    }

    fun setListener(listener: ((InitResult) -> Unit)?) {
        this.listener = listener
    }

    fun getListener(): ((InitResult) -> Unit)? = listener

    /** Waits until the page has finished loading. */
    suspend fun awaitLoaded() {
        loaded.first { it }
    }

    /** Waits until the page's player has reported itself initialized. */
    suspend fun awaitReady() {
        ready.first { it }
    }

    suspend fun loadAd(url: String) {
        withContext(Dispatchers.Main) {
            loaded.value = false
            ready.value = false
            loadUrl(url)
        }
    }

    fun setFullscreenInputFocus(focused: Boolean) {
        inputFocus.value = focused
        isFocusable = focused
        isFocusableInTouchMode = focused
    }

    /** Mode Resize: the view stays in place and the page gets the key that switches it to fullscreen. */
    fun requestFullscreen(keyCode: Int) {
        scope.launch {
            setFullscreenInputFocus(true)
            requestFocus()
            dispatchKeyPress(keyCode)
        }
    }

    /** Mode Resize: leaves fullscreen in place. */
    suspend fun restoreLayout() {
        withContext(Dispatchers.Main) {
            setFullscreenInputFocus(false)
            evaluateJavascript("window.setFullscreen(false);", null)
        }
    }

    /** Mode Fullscreen: moves the view into its own fullscreen dialog. */
    suspend fun showFullscreen() {
        withContext(Dispatchers.Main) {
            (parent as? ViewGroup)?.removeView(this@PlayerWebView)
            dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).also {
                it.setContentView(this@PlayerWebView)
                it.show()
            }
            setFullscreenInputFocus(true)
            focusWebView()
            setWebViewFullscreen()
        }
    }

    /** Mode Fullscreen: closes the dialog and tells the page fullscreen is over. */
    suspend fun exitFullscreen() {
        withContext(Dispatchers.Main) {
            dialog?.dismiss()
            dialog = null
            (parent as? ViewGroup)?.removeView(this@PlayerWebView)
            setFullscreenInputFocus(false)
            evaluateJavascript("window.setFullscreen(false);", null)
        }
    }

    /** Tells the page that the ad at [place] was attached or detached. (Moved from app.browser.BrowserContinuation.notifyAttach, which hands on to it.) */
    suspend fun setPlaceVisible(place: Place, visible: Boolean) {
        // Waits for the page load so the handler exists when the script runs.
        awaitLoaded()
        val script: String
        Logger2.d("WhaleWebView", "notifyLifeCycleEvent: attach: $visible ($place)", null)
        try {
            if (visible) {
                script = "window.onAttached('${place.id()}');"
            } else {
                script = "window.onDetached('${place.id()}');"
            }
            evaluateJavascript(script, ignoreResult)
        } catch (e: Exception) {
            Logger2.e("WhaleWebView", "notifyLifeCycleEvent", e)
        }
    }

    fun setCurrentPlace(place: Place) {
        scope.launch { sendCurrentPlace(place) }
    }

    /** Tells the page which place shows the ad. (Kind 27 of the R8-merged app.data.SuspendBlock, moved here; the merged class hands it on.) */
    suspend fun sendCurrentPlace(place: Place) {
        // The script is evaluated only after the web view reports ready.
        awaitReady()
        Logger2.d("WhaleWebView", "setCurrentPlace: $place", null)
        evaluateJavascript("window.setCurrentPlace('" + place.key + "');", ignoreResult)
    }

    /** The page's calls; WebView makes them on a background thread. */
    private inner class Bridge : BridgeContract {
        @JavascriptInterface
        override fun cancelFullscreenTimeout() {
            adHelper?.cancelFullscreenTimeout("page")
        }

        @JavascriptInterface
        override fun close() {
            scope.launch {
                adHelper?.exitFullscreen()
                Logger2.i("WhaleAdHelper", "WhaleWebViewEventsListener: onClose", null)
                adHelper?.cleanupClosedPlayer()
            }
        }

        @JavascriptInterface
        override fun enterFullscreen() {
            scope.launch { adHelper?.enterFullscreen("page", FocusRequester()) }
        }

        @JavascriptInterface
        override fun exitFullscreen() {
            scope.launch { adHelper?.exitFullscreen() }
        }

        @JavascriptInterface
        override fun getAppInfo(): String = JsonSerializer().toJson(JsonObject().apply {
            addProperty("packageId", context.packageName)
            addProperty("versionCode", ApkInstallUtils.getVersionCode(context))
            addProperty("languageCode", WebUtils.getLanguageCode(context))
        })

        @JavascriptInterface
        override fun hide() {
            scope.launch { adHelper?.hidePlayer() }
        }

        @JavascriptInterface
        override fun injectKeyCode(i: Int) {
            scope.launch { dispatchKeyPress(i) }
        }

        @JavascriptInterface
        override fun notifyVolumeState(str: String?) {
            val state = VolumeState.entries.firstOrNull { it.name.equals(str, ignoreCase = true) } ?: return
            adHelper?.audioMode?.value = state
        }

        @JavascriptInterface
        override fun playerInitialized() {
            ready.value = true
            scope.launch { listener?.invoke(InitResult.Success) }
        }

        @JavascriptInterface
        override fun startFullscreenTimeout(i: Int) {
            val helper = adHelper ?: return
            helper.cancelFullscreenTimeout("startFullscreenTimeout")
            val job: Job = scope.launch {
                delay(i * 1000L)
                helper.exitFullscreen()
            }
            helper.fullscreenTimeoutJob = job
            helper.fullscreenTimeoutRef.value = job
        }

        @JavascriptInterface
        override fun trackEvent(str: String?, str2: String?, bool: Boolean?) {
            val key = str ?: return
            @Suppress("UNCHECKED_CAST")
            val params = str2?.takeIf { it.isNotEmpty() }?.let {
                runCatching { JsonSerializer().fromJson(Map::class.java, it) as Map<String, Any?>? }.getOrNull()
            }
            AnalyticsTracker.getInstance().sendCustom(key, params, bool)
        }
    }

    companion object {
        /** The name the page reaches [BridgeContract] under; the tree does not show it, so it is the interface's own. */
        const val BRIDGE_NAME = "BridgeContract"
    }
}
