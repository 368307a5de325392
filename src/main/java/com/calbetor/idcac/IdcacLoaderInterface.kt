/*
 * Lets WebView JavaScript call isEnabled, which returns what the supplied callback reports (true
 * by default).
 */
package com.calbetor.idcac

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
class IdcacLoaderInterface(
    val isEnabledCb: () -> Boolean = { true },
) {
    @JavascriptInterface
    fun isEnabled() = isEnabledCb()
}
