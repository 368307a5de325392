/*
 * Exposes four @JavascriptInterface methods that JavaScript can call and that only log what they
 * receive under the "WebRTC" tag; @Keep keeps the object from being removed or renamed by code
 * shrinking.
 */
package com.mivodex.zeus.webrtc.webview

import app.core.Logger2
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.Keep

internal class WebRTCWebView {
        @Keep
        private object JsInterface {

            @JavascriptInterface
            fun onJoinUrl(url: String) {
                Logger2.d("WebRTC", "onJoinUrl: $url", null)
            }

            @JavascriptInterface
            fun onOpen() {
                Logger2.d("WebRTC", "onOpen", null)
            }

            @JavascriptInterface
            fun onMessage(data: String) {
                Logger2.d("WebRTC", "onMessage: $data", null)
            }

            @JavascriptInterface
            fun onBinaryMessage(base64Data: String) {
                // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, so
                // nothing is logged then.
                val bytes = Base64.decode(base64Data, Base64.DEFAULT)
                Logger2.d("WebRTC", "onBinaryMessage: $bytes", null)
            }
        }
    }
