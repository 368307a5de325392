package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.webkit.PermissionRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reactive state for a browser tab, exposed as StateFlows
 * for observation by plugins and UI.
 */
class TabState(
    val config: WebViewConfig = WebViewConfig(
        true, false, true, null, null, 200, 100, false, true,
        ViewportMode.MOBILE, true, ScaleMode.Scale
    ),
    /** The tab that opened this one, if any. */
    val parentId: Int? = null
) {
    // Navigation
    val url: MutableStateFlow<Uri?> = MutableStateFlow(null)
    val title: MutableStateFlow<String?> = MutableStateFlow("")
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    val canGoBack: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canGoForward: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Visual
    val hasPendingReset: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val favicon: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val certificate: MutableStateFlow<SslCertificate?> = MutableStateFlow(null)

    init {
        // Allocated but never read
        MutableStateFlow<Any?>(null)
    }

    val sslError: MutableStateFlow<SslErrorInfo?> = MutableStateFlow(null)
    val zoom: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Seeded from config.initialViewPortMode when the state is built.
     */
    val viewportMode: MutableStateFlow<ViewportMode> = MutableStateFlow(config.initialViewPortMode)

    val currentUri: MutableStateFlow<Uri> = MutableStateFlow(BLANK_URI)

    val hostText: MutableStateFlow<String?> = MutableStateFlow("")

    /** A page's request for the microphone, waiting for the user's answer. */
    val permissionRequest: MutableStateFlow<PermissionRequest?> = MutableStateFlow(null)

    /** Set when the tab's renderer process is gone; the tab's WebView can't be used again. */
    val crashed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the cursor shows over this tab's page; the browser's cursor follows it (TabCursorEffect). */
    val flow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Aliases of the flows above
    val displayUri: MutableStateFlow<Uri> get() = currentUri

    val rawUrl: MutableStateFlow<Uri?> get() = url

    fun getDisplayHost(): MutableStateFlow<String?> = hostText

    val loadingState: MutableStateFlow<Boolean> get() = loading

    /** Update the URL and the displayed host. */
    fun setUrl(newUrl: Uri?) {
        val resolved = if (newUrl != null && newUrl.scheme == null && newUrl.host == null) {
            Uri.parse("http://$newUrl")
        } else {
            newUrl
        }
        url.value = resolved
        // currentUri takes the resolved value. Null becomes BLANK_URI, so
        // this flow never holds null.
        currentUri.value = resolved ?: BLANK_URI
        // Must run after currentUri is set, because the host is read from it.
        updateHost()
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** A page starts loading (written from its caller, TabWebViewClient): loading, from no progress. */
    fun startLoading(uri: Uri) {
        loading.value = true
        progress.value = 0
    }

    /** Navigate to a URL. */
    fun navigate(url: Uri) {
        // Same prefix rule as setUrl, but only currentUri changes here and url keeps its old
        // value.
        val resolved = if (url.scheme == null && url.host == null) Uri.parse("http://$url") else url
        currentUri.value = resolved
        updateHost()
    }

    fun updateHost() {
        val uri = currentUri.value
        // about:blank and scheme-less URIs have no host, so the text becomes empty rather than
        // null.
        hostText.value = uri?.host ?: ""
    }

    companion object {
        /** Default blank URI used as initial currentUri value. */
        val BLANK_URI: Uri = Uri.parse("about:blank")
    }
}
