package app.actions2

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import useragent.UserAgentConfig
import app.core.Logger2

/**
 * WebView helpers the tab plugins and the remote's tab events use: start scripts and the user agent.
 * (Moved out of BrowserUi.kt, whose composables they do not need.)
 */
fun addDocumentStartScript(
    webView: WebView,
    scriptName: String?,
    script: String,
    allowedRules: Set<String>
) {
    // Without DOCUMENT_START_SCRIPT support nothing is injected and nothing is logged.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
        WebViewCompat.addDocumentStartJavaScript(webView, script, allowedRules)
        // The script is added either way; this check only picks the log level.
        if (webView is StartScriptListener) {
            Logger2.info("TabWebView", "onStartScriptAttached: $scriptName | rules: $allowedRules")
        } else {
            Logger2.warn("WebViewUtils", "not a StartScriptListener; $scriptName | allowedOriginRules: $allowedRules", null)
        }
    }
}

fun buildUserAgent(context: Context, gms: Boolean, loadHtml: Boolean): String {
    val defaultUa = WebSettings.getDefaultUserAgent(context)

    // Drop the WebView marker from the user agent
    val modifiedUa = if (gms) {
        // Only when gms is set, for example "(Linux; Android 13; wv)" becomes "(Linux; Android
        // 13)".
        defaultUa.replace("; wv)", ")")
    } else {
        defaultUa
    }

    // The suffix is appended with no separator, and a null suffix adds nothing.
    return if (loadHtml) modifiedUa + (UserAgentConfig.suffix ?: "") else modifiedUa
}
