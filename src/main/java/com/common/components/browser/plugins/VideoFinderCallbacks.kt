/*
 * Callback contract for page JavaScript: subclasses receive found video URLs and log lines through
 * methods exposed to the JavaScript bridge.
 */
package com.common.components.browser.plugins

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
abstract class VideoFinderCallbacks {
    @JavascriptInterface
    abstract fun onVideoFound(videoUrl: String)

    @JavascriptInterface
    abstract fun log(level: String, message: String)
}
