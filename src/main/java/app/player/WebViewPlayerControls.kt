/*
 * Carries video events from a page's JavaScript into the observable state of a
 * WebViewVideoController. Each method is marked @JavascriptInterface so page script can call it
 * once the object is registered with the WebView, and each writes fixed values or converted
 * arguments into the controller's holders. Such calls arrive on the WebView's JavaScript thread,
 * not the main thread. timeUpdate turns float seconds into java.time.Duration values.
 */
package app.player

import app.core.Logger2
import app.exoplayer.PlaybackSpeed
import com.common.components.webviewplayer.PlayerControlsInterface
import android.webkit.JavascriptInterface
import kotlin.math.abs

/**
 * Uses the controller's name, so these logs share its tag.
 */
private const val TAG = "WebViewVideoController"

/** Forwards the player events reported by the page's JavaScript into the controller's state. */
class WebViewPlayerControls(private val state: WebViewVideoController) : PlayerControlsInterface {
    @JavascriptInterface override fun attachSuccess() {
        state.playing.value = true
    }

    @JavascriptInterface override fun playing() {
        Logger2.d(TAG, "playing", null)
        state.playing.value = true
        state.buffering.value = true
        state.ended.value = false
    }

    @JavascriptInterface override fun pause() {
        Logger2.d(TAG, "pause", null)
        state.buffering.value = false
    }

    @JavascriptInterface override fun seeking() {
        Logger2.d(TAG, "seeking", null)
        // Seeking and waiting set ended, and only seeked, loadedData or playing clear it again.
        state.ended.value = true
    }

    @JavascriptInterface override fun waiting() {
        Logger2.d(TAG, "waiting", null)
        state.ended.value = true
    }

    @JavascriptInterface override fun seeked() {
        Logger2.d(TAG, "seeked", null)
        state.ended.value = false
    }

    @JavascriptInterface override fun loadedData() {
        Logger2.d(TAG, "loadedData", null)
        state.ended.value = false
    }

    /** Time update; positions are given in seconds. */
    @JavascriptInterface
    override fun timeUpdate(currentTime: Float, duration: Float, bufferedPosition: Float, muted: Boolean, volume: Float) {
        // Seconds are converted to milliseconds and truncated, so 12.3456 s becomes 12345 ms. By
        // Kotlin's Float.toLong, a NaN duration becomes 0 ms and an infinite one becomes
        // Long.MAX_VALUE ms.
        state.position.value = java.time.Duration.ofMillis((currentTime * 1000).toLong())
        state.bufferedPosition.value = java.time.Duration.ofMillis((bufferedPosition * 1000).toLong())
        state.duration.value = java.time.Duration.ofMillis((duration * 1000).toLong())
        state.muted.value = muted
        state.volume.value = volume
    }

    /**
     * Playback rate changed; the closest known option is selected.
     *
     * @param rate Current playback rate.
     */
    @JavascriptInterface
    override fun playbackRateChanged(rate: Float) {
        Logger2.d(TAG, "playbackRateChanged: $rate", null)
        // Picks the option whose speed is closest to the rate; for example, with options 1.25 and
        // 1.5, a rate of 1.3 selects 1.25. On a tie the first option wins, and DEFAULT is used
        // only when options is empty.
        state.scaleMode.value = PlaybackSpeed.options.minByOrNull { abs(it.speed - rate) } ?: PlaybackSpeed.DEFAULT
    }

    @JavascriptInterface
    override fun requestFullscreenKey() {
        // Only logs; it changes no state.
        Logger2.d(TAG, "requestFullscreenKey", null)
    }

    @JavascriptInterface
    override fun log(msg: String) {
        Logger2.d(TAG, "log: $msg", null)
    }

    /** @return true when native should attach listeners to the video element. */
    @JavascriptInterface
    override fun shouldAutoAttachListeners(): Boolean = true.also {
        // Logs on every call and always returns true.
        Logger2.d(TAG, "shouldAutoAttachListeners -> true", null)
    }
}
