package com.common.components.webviewplayer

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

@Keep
interface VideoStatusBridge {
    @JavascriptInterface
    fun loadedData()

    @JavascriptInterface
    fun playing()

    @JavascriptInterface
    fun pause()

    @JavascriptInterface
    fun waiting()

    @JavascriptInterface
    fun timeUpdate(currentTime: Float, duration: Float, bufferedPosition: Float)

    @JavascriptInterface
    fun attachSuccess()

    @JavascriptInterface
    fun log(msg: String)

    @JavascriptInterface
    fun seeking()

    @JavascriptInterface
    fun seeked()
}
