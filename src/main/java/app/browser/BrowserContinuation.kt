/*
 * Holds suspend helpers for browser and app start-up work: finding a video in the current tab,
 * animating a scale, passing ad place visibility on to a player view, rendering and caching QR
 * codes, and starting ads from remote config. Each method takes everything it uses as parameters.
 * Compose state and WebView calls are switched onto Dispatchers.Main, while the found video is
 * handed on from Dispatchers.IO.
 */
package app.browser

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import ads.whale.Place
import ads.whale.PlayerWebView
import app.ads2.ScriptSlug
import app.config.Feature
import app.config.RemoteConfigRepository
import app.core.Logger2
import app.main.MainActivity2
import app.main.Initializable
import app.main.ZeusAppViewModel
import app.qr.QrCodeCache
import com.common.videofinder.WebVideo
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class BrowserContinuation(
    private var kind: Int,
    private var state: Int,
    private var flag: Boolean,
    private var payload: Any?,
    private var input: Any?,
) {
    suspend fun videoLoad(browser: BrowserState, visible: Boolean) {
        // Returns at once when not visible, and also when there is no current tab or WebView.
        if (!visible) {
            return
        }
        val tab = browser.tabsManager.currentTab.value ?: return
        val webView = tab.webView ?: return
        // Failures from the script lookup, findVideo or onVideoResolved are logged and swallowed
        // here, so the caller never sees them.
        try {
            val script = browser.controller.serverApi.getCachedScript(ScriptSlug.Q)
            // Without a script there is nothing to search for, but the result is still handed on
            val sniffed: WebVideo? = if (script == null) {
                null
            } else {
                withContext(Dispatchers.Main) { webView.findVideo(script) }
            }
            Logger2.d("BrowserState", "getVideo: $sniffed", null)
            withContext(Dispatchers.IO) { browser.onVideoResolved(sniffed, webView) }
        } catch (e: Exception) {
            Logger2.e("BrowserState", "getVideo: ", e)
        }
    }

    suspend fun toggleScale(scale: Animatable<Float, AnimationVector1D>, on: Boolean, spec: AnimationSpec<Float>) {
        // Animates to full size when on and to 0.8 when off, suspending until the animation
        // finishes or is cancelled.
        val target = if (on) 1.0f else 0.8f
        scale.animateTo(target, spec)
    }

    suspend fun notifyAttach(view: PlayerWebView, place: Place, attached: Boolean) {
        // Moved to PlayerWebView.setPlaceVisible, which this hands on to.
        view.setPlaceVisible(place, attached)
    }

    suspend fun makeQrCode(text: String, cache: Boolean, target: MutableState<ImageBitmap?>) {
        // With cache false the cache is neither read nor written, so every call encodes again.
        var image: ImageBitmap? = if (cache) QrCodeCache.cache[text] else null
        if (image == null) {
            val level = ErrorCorrectionLevel.z
            // A margin of 0 leaves no quiet zone, so the bitmap is exactly the matrix size with
            // one pixel per module; a 21x21 matrix gives a 21x21 bitmap.
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to level,
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 0,
            )
            val matrix = Encoder.encode(text, level, hints).matrix
                ?: throw IllegalStateException("QR ByteMatrix null")
            val w = matrix.width
            val h = matrix.height
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            // One row buffer is reused: each pass fills w pixels and writes them at row y with
            // stride w.
            val row = IntArray(w)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    // Set modules get the fixed ARGB value and unset ones get 0, which is fully
                    // transparent in ARGB_8888.
                    row[x] = if (matrix.get(x, y).toInt() != 0) -16777216 else 0
                }
                bitmap.setPixels(row, 0, w, 0, y, w, 1)
            }
            image = bitmap.asImageBitmap()
            if (cache) {
                QrCodeCache.cache[text] = image
            }
        }
        // The Compose state is written on the main dispatcher, whether the image came from the
        // cache or was just encoded.
        withContext(Dispatchers.Main) { target.value = image }
    }

    suspend fun initializeAds(model: ZeusAppViewModel, activity: MainActivity2) {
        val config: RemoteConfigRepository = model.firebaseConfig
        try {
            // If prefs allow ads but the active config flag is still off before fetching, Admob is
            // reported ready at once without waiting for the fetch; the finally block then reports
            // it a second time.
            if (model.rawAppPrefs.adsEnabled && !config.getBoolean(Feature.ADMOB_ADS_ON)) {
                model.initializer.onFeatureReady(Initializable.Admob)
            }
            config.fetchAndActivate()
            // This read comes after fetchAndActivate, so it sees the fetched config, unlike the
            // read above.
            val admobOn = config.getBoolean(Feature.ADMOB_ADS_ON)
            withContext(Dispatchers.Main) { model.adsEnabled.value = admobOn }
            if (!admobOn) {
                return
            }
            // Admob start-up is limited to 5000 ms. A timeout throws TimeoutCancellationException,
            // which is an Exception and is logged by the catch.
            withTimeout(5000L) { activity.initializeAdmob() }
        } catch (e: Exception) {
            Log.e("ZeusAppViewModel", "initialize admob: ", e)
        } finally {
            // Runs on every path, including the early return when ads are off and after errors, so
            // readiness is always signalled.
            model.initializer.onFeatureReady(Initializable.Admob)
        }
    }
}
