/*
 * Exposes a bridge object to page JavaScript in a WebView: scripts ask whether cosmetic filtering
 * applies to a host, which the supplied predicate decides, and forward console messages to the app
 * logger by level. setupWebView must run before page scripts can call it.
 */
package com.common.components.adblocker

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.annotation.Keep

import app.core.Logger2 as Logger

@Keep
class AbLoaderInterface(val cosmeticFiltersOn: (String) -> Boolean) {

    @JavascriptInterface
    fun canApplyCosmeticFilters(host: String): Boolean {
        return cosmeticFiltersOn.invoke(host)
    }

    @JavascriptInterface
    fun log(level: String, text: String) {
        when (level) {
            "info" -> Logger.info(TAG, "console: $text")
            "warn" -> Logger.warn(TAG, "console: $text", null)
            "debug" -> Logger.debug(TAG, "console: $text", null)
            "error" -> Logger.error(TAG, "console: $text", null)
            else -> Logger.debug(TAG, "console [$level]: $text", null)
        }
    }

    fun setupWebView(webView: WebView) {
        webView.addJavascriptInterface(this, JS_BRIDGE_NAME)
    }

    companion object {
        private const val JS_BRIDGE_NAME = "AbLoader"
        private const val TAG = "AbLoaderInterface"
    }
}
