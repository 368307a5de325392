/*
 * Extension helpers for a PlayerWebView: a delayed focus request, a fullscreen script call made
 * after awaitReady, and a synthetic key press sent as a down and up event pair.
 */
package ads.whale

import android.os.SystemClock
import android.view.KeyEvent
import kotlinx.coroutines.delay

suspend fun PlayerWebView.focusWebView() {
    delay(500)
    this.requestFocus()
}

suspend fun PlayerWebView.setWebViewFullscreen() {
    this.awaitReady()
    this.evaluateJavascript("window.setFullscreen(true);", null)
}

fun PlayerWebView.dispatchKeyPress(keyCode: Int) {
    val now = SystemClock.uptimeMillis()
    this.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, 0))
    // The up event keeps the down time but is stamped 10 ms later.
    this.dispatchKeyEvent(KeyEvent(now, now + 10, KeyEvent.ACTION_UP, keyCode, 0, 0))
}
