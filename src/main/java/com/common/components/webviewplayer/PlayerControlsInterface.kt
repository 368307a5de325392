/*
 * Declares the calls a page's JavaScript can make into the native WebView player. Once an
 * implementation is added to a WebView, each @JavascriptInterface method becomes callable from
 * script to report playback events, the current time, volume and playback rate.
 */
package com.common.components.webviewplayer

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

@Keep
interface PlayerControlsInterface {

    @JavascriptInterface
    fun log(msg: String)

    @JavascriptInterface
    fun timeUpdate(currentTime: Float, duration: Float, bufferedPosition: Float, muted: Boolean, volume: Float)

    @JavascriptInterface
    fun playing()

    @JavascriptInterface
    fun seeking()

    @JavascriptInterface
    fun seeked()

    @JavascriptInterface
    fun waiting()

    @JavascriptInterface
    fun pause()

    @JavascriptInterface
    fun requestFullscreenKey()

    @JavascriptInterface
    fun attachSuccess()

    @JavascriptInterface
    fun shouldAutoAttachListeners(): Boolean

    @JavascriptInterface
    fun playbackRateChanged(rate: Float)

    @JavascriptInterface
    fun loadedData()
}
