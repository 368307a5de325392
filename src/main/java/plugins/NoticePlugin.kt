package plugins

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.ads2.ServerApi
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import com.calbetor.idcac.IdcacLoaderInterface
import com.calbetor.idcac.JNICallback
import com.calbetor.idcac.LibLoader
import com.calbetor.idcac.RsIdcac
import java.io.ByteArrayInputStream
import java.io.File

/**
 * Hides cookie-consent notices in a tab with the cookie-notice rules engine [idcac]: consent
 * scripts the rules name are not loaded, and each finished page runs the rules' script that hides
 * the notice. It acts once its rules are loaded, while the user's setting ([isEnabled]) is on and
 * the host's server config does not turn it off; page scripts read the setting through the
 * IdcacLoader bridge.
 */
class NoticePlugin(
    val idcac: RsIdcac,
    val serverApi: ServerApi,
    val isEnabled: () -> Any?,
) : TabListener() {

    private fun active(host: String?): Boolean =
        RsIdcac.initialized && rulesLoaded() && isEnabled() == true &&
            serverApi.findHostConfig(host ?: "")?.cookieBannerBlockerOn != false

    /**
     * The engine's rules, loaded once for all tabs when the library is in: the app's cookie-notice
     * lists (assets idcac/rules.zip), through a copy in the cache folder, since the engine reads a
     * zip file.
     */
    private fun rulesLoaded(): Boolean = synchronized(NoticePlugin) {
        if (!loaded) {
            val context = LibLoader.appContext
            val zip = File(context.cacheDir, "idcac-rules.zip")
            context.assets.open("idcac/rules.zip").use { input -> zip.outputStream().use { input.copyTo(it) } }
            idcac.initSync(zip)
            loaded = true
        }
        true
    }

    companion object {
        private var loaded = false
    }

    /** The engine answers through its callback before the call returns; an error gives null. */
    private fun ask(call: (JNICallback) -> Unit): String? {
        var answer: String? = null
        call(object : JNICallback {
            override fun onSuccess(value: String) { answer = value }
            override fun onError(error: String) {}
        })
        return answer
    }

    override fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {
        webView.addJavascriptInterface(IdcacLoaderInterface { isEnabled() == true }, "IdcacLoader")
        super.onWebViewInitialized(tab, webView)
    }

    override fun shouldInterceptRequest(tab: WebTab, view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val page = tab.state.url.value ?: return null
        if (request.isForMainFrame || !active(page.host)) return null
        return if (ask { idcac.shouldBlock(page.toString(), request.url.toString(), it) } == "true") {
            WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
        } else {
            null
        }
    }

    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        if (view != null && active(url.host)) {
            val js = ask { idcac.getPageJs(url.toString(), it) }
            if (!js.isNullOrEmpty()) view.evaluateJavascript(js, null)
        }
        super.onPageFinished(tab, view, url)
    }
}
