package ads.whale

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import app.core.Logger2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The whale ad player: the WebView the ad page runs in. WhaleAdHelper builds it on the application
 * context, loads the page into it and drives it through the page's window functions
 * (setCurrentPlace, onAttached/onDetached, setFullscreen); WhaleAdUi moves it between its
 * containers.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
@Suppress("UNCHECKED_CAST")
class PlayerWebView(context: Context) : WebView(context) {

    /** How the player goes fullscreen: the page resizes itself in place, or it shows in a dialog of its own. */
    enum class Mode { Layout, Dialog }

    /** WebView calls must run on the main thread, so the player's work runs there. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var mode: Mode = Mode.Layout

    /** The helper that drives this player. */
    var adHelper: WhaleAdHelper? = null

    /** Each place's visibility as last told to the page. */
    val placeVisibility: MutableMap<Place, Boolean> = HashMap()

    /** Whether the player holds the input focus (it does while fullscreen). */
    val inputFocus = mutableStateOf(false)

    /** The dialog the player shows in, in Dialog mode. */
    var dialog: Dialog? = null

    /** Hears the player's init result; the page reports it through its bridge (BridgeContract.playerInitialized). */
    var listener: ((InitResult) -> Unit)? = null
        private set

    /** Completed once the ad page has finished loading; the page's functions exist from then on. */
    private val loaded = CompletableDeferred<Unit>()

    /** Who hears the player's init result. */
    fun setListener(listener: ((InitResult) -> Unit)?) {
        this.listener = listener
    }

    /** Loads the ad page. */
    suspend fun loadAd(url: String) = withContext(Dispatchers.Main) {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loaded.complete(Unit)
            }
        }
        loadUrl(url)
    }

    /** Waits until the ad page has loaded. */
    suspend fun awaitLoaded() {
        loaded.await()
    }

    /** Page scripts run once the page is there (setWebViewFullscreen waits on this). */
    suspend fun runInScope() = awaitLoaded()

    /** Fullscreen takes the input focus, leaving it gives it back. */
    fun setFullscreenInputFocus(focused: Boolean) {
        inputFocus.value = focused
    }

    /** Layout mode: asks the page to resize itself, with the key its player takes for fullscreen (34 is F). */
    fun requestFullscreen(keyCode: Int) {
        dispatchKeyPress(keyCode)
    }

    /** Dialog mode: tells the page it is fullscreen. */
    suspend fun showFullscreen() = setWebViewFullscreen()

    /**
     * Layout mode: asks the page to leave its fullscreen layout. The tree keeps no body for it; the
     * page's player toggles fullscreen on the same key requestFullscreen presses.
     */
    suspend fun restoreLayout() {
        awaitLoaded()
        dispatchKeyPress(KeyEvent.KEYCODE_F)
    }

    /** Dialog mode: closes the player's dialog and tells the page it left fullscreen. */
    suspend fun exitFullscreen() {
        dialog?.dismiss()
        dialog = null
        evaluateJavascript("window.setFullscreen(false);", null)
    }

    /** Tells the page a place's container was attached or detached (the lifecycle scripts). */
    suspend fun setPlaceVisible(place: Place, attached: Boolean) {
        // Waits for the page load so the handler exists when the script runs.
        awaitLoaded()
        Logger2.d("WhaleWebView", "notifyLifeCycleEvent: attach: $attached ($place)", null)
        try {
            val script = if (attached) "window.onAttached('${place.id()}');" else "window.onDetached('${place.id()}');"
            evaluateJavascript(script, VideoFinderCallback(0) as ValueCallback<String>)
        } catch (e: Exception) {
            Logger2.e("WhaleWebView", "notifyLifeCycleEvent", e)
        }
    }

    /** Tells the page which place it shows in, once it has loaded. */
    fun setCurrentPlace(place: Place) {
        scope.launch {
            awaitLoaded()
            Logger2.d("WhaleWebView", "setCurrentPlace: $place", null)
            evaluateJavascript("window.setCurrentPlace('" + place.key + "');", VideoFinderCallback(0) as ValueCallback<String>)
        }
    }
}
