/*
 * Injects a fullscreen helper script into every tab's page and exposes itself to that script as
 * the JavaScript object "FullscreenHelper". When the WebView supports document-start scripts, the
 * script is registered once per WebView for every origin. Otherwise it is evaluated after each
 * page finishes loading, and only while the preference is on. The script then calls back to check
 * whether it is enabled, get its button label, report clicks to analytics and forward its log
 * lines. Whether document-start scripts are supported is checked once, when the plugin is built.
 */
package com.mivodex.zeus.screens.browser.plugins

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.webkit.WebViewFeature
import app.actions2.addDocumentStartScript
import app.core.Logger2
import app.helpers.isSearchEngineHost
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import com.mivodex.zeus.R
import prefs.AppPrefs

@Keep
class FullscreenHelperPlugin(
    val context: Context,
    rawAppPrefs: AppPrefs,
    val appTracking: AnalyticsTracker
) : TabListener() {

    val enabled = rawAppPrefs.fullscreenHelper

    /**
     * Any failure in the support check is logged and treated as unsupported, which sends injection
     * down the onPageFinished fallback.
     */
    private val canInjectStartScript: Boolean = try {
        WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")
    } catch (t: Throwable) {
        Logger2.e(TAG, "canInjectStartScript: ", t)
        false
    }

    /**
     * Read from assets on first use and then cached, so both injection paths share the same text.
     */
    private val fullscreenJs: String by lazy {
        context.assets.open("js/fullscreen.js")
            .bufferedReader().use {
            it.readText()
        }
    }

    @JavascriptInterface
    fun fullscreenClick(host: String) {
        Logger2.d(TAG, "fullscreenClick: $host")
        appTracking.sendCustom(
            "fullscreen_helper_click", mapOf(
                "host" to host
            )
        )
    }

    @JavascriptInterface
    fun getFullscreenText() = context.getString(R.string.fullscreen).uppercase()

    @JavascriptInterface
    fun isEnabled(host: String): Boolean {
        // Search engine hosts always get false, whatever the preference says.
        if (host.isSearchEngineHost()) {
            return false
        }
        // Read on each call, so a preference change applies to the next check without injecting
        // the script again.
        val isEnabled = enabled.value
        Logger2.d(TAG, "isEnabled: $host : $isEnabled")
        return isEnabled
    }

    @JavascriptInterface
    fun log(host: String, level: String, message: String) {
        // Any level other than "error" or "warn", including unknown ones, is logged at debug.
        when (level) {
            "error" -> Logger2.e(TAG, "log: $host : $level : $message")
            "warn" -> Logger2.w(TAG, "log: $host : $level : $message")
            else -> Logger2.d(TAG, "log: $host : $level : $message")
        }
    }

    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        // Fallback injection when the script can't be added at document start
        if (!canInjectStartScript && enabled.value) {
            view!!.evaluateJavascript(fullscreenJs, null)
        }
    }

    @SuppressLint("RequiresFeature")
    override fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {
        if (canInjectStartScript) {
            // Registered whatever the enabled flag is, with the "*" origin set; the script decides
            // for itself through isEnabled.
            addDocumentStartScript(webView, 
                "fullscreen_helper", fullscreenJs, setOf("*")
            )
        }
        // Added on both injection paths, because the script reaches back to the app only through
        // this name.
        webView.addJavascriptInterface(this, "FullscreenHelper")
    }

    companion object {
        private const val TAG = "FullscreenHelper"
    }
}
