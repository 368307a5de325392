/*
 * Groups static helpers used around the PDF and web view code. The audio helpers share the
 * audioManager cache with PdfLoadTask. getAudioManager fills it either directly or, on a non-main
 * looper thread, through a background PdfLoadTask and a Latch. The focus helpers use the
 * AudioFocusRequest API on Android O and later and the listener API before it. Other helpers merge
 * configuration flag groups, size bitmaps with a fallback estimate, and wrap ViewConfiguration,
 * autofill and receiver registration calls.
 */
package pdfviewer

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillId
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.platform.LocalContext
import bitmapconfigs.BitmapConfigs
import boxlayout.BoxPolicies
import closing.DismissRequestHandler
import com.common.components.webviewdialog.WebViewDialogController
import concurrent.ExecutorProvider
import concurrent.Latch
import configflags.ConfigFlagWriter
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.webview.WebViewDialogContent
import dialogoptions.WebViewStyle
import dialogparts.DialogStateCallback
import dialogparts.WebViewActions
import dialogparts.WebViewDialogRestart
import dialogs.DialogSettings
import dialogs.Dialogs
import dismissal.DismissHandler
import indicators.ProgressIndicators
import io.ktor.server.engine.c_2
import keyhash.KeyHashUpdater
import lambdas.LambdaFactory
import restarts.TaggedRestartLambda
import runtime.Composer
import runtime.EmptySentinel
import runtime.MutableStateHolder
import runtime.RuntimeHelpers
import uimodifier.Alignments
import uimodifier.ModifierMaterializer
import uimodifier.ModifierRoot
import uimodifier.UiModifier
import uinode.NodeUpdaters

/**
 * Static helpers for the web view dialog, audio focus, bitmaps and platform APIs.
 */
object WebViewHelper {
    /**
     * Written both here and by PdfLoadTask type 0, which assigns it without taking this object's
     * lock.
     */
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Copies into [delta] each of the two flag groups (masks 0x3 and 0xC) that differ
     * between [base] and [changed].
     */
    @JvmStatic
    fun mergeConfigurationFlags(base: Configuration, changed: Configuration, delta: Configuration) {
        // Each mask group of the values read from the configurations is compared on its own, and
        // only a differing group is ORed into delta.
        val baseLow = c_2.a(base) and 3
        val changedLow = c_2.a(changed) and 3
        // Example: low groups 1 and 2 differ, so delta's value is ORed with 2; bits already set in
        // delta are kept, not cleared.
        if (baseLow != changedLow) {
            ConfigFlagWriter.write(delta, c_2.a(delta) or changedLow)
        }
        val baseHigh = c_2.a(base) and 0xc
        val changedHigh = c_2.a(changed) and 0xc
        if (baseHigh != changedHigh) {
            ConfigFlagWriter.write(delta, c_2.a(delta) or changedHigh)
        }
    }

    @JvmStatic
    fun abandonAudioFocus(am: AudioManager, request: FocusRequestHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            // On API 26 and later platformRequest must be non-null, or the !! throws.
            am.abandonAudioFocusRequest(request.platformRequest!! as AudioFocusRequest)
        } else {
            am.abandonAudioFocus(request.listener)
        }
    }

    /**
     * Returns the cached [AudioManager], fetching it on the executor when called
     * from a looper thread other than the main one.
     */
    @JvmStatic
    @Synchronized
    fun getAudioManager(context: Context): AudioManager {
        val applicationContext = context.applicationContext
        if (applicationContext != null) {
            audioManager = null
        }
        val cached = audioManager
        if (cached != null) {
            return cached
        }
        val looper = Looper.myLooper()
        // Threads without a looper and the main thread take the direct lookup below.
        if (looper != null && looper != Looper.getMainLooper()) {
            val latch = Latch()
            ExecutorProvider.background().execute(PdfLoadTask(applicationContext, latch, 0))
            // Blocks until the background PdfLoadTask opens the latch. That task writes the field
            // without calling this synchronized method, so holding the lock here does not stall
            // it.
            latch.block()
            // Relies on the task having stored the manager before it opened the latch.
            return audioManager!!
        }
        val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = systemService
        return systemService
    }

    /**
     * Requests audio focus with the specified parameters.
     */
    @JvmStatic
    fun requestAudioFocus(am: AudioManager, request: FocusRequestHolder): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return am.requestAudioFocus(request.platformRequest!! as AudioFocusRequest)
        } else {
            val listener = request.listener
            // Throws when attributes is null, even though the value is not passed to the call.
            request.attributes!!
            return am.requestAudioFocus(listener, 3, request.focusGain)
        }
    }

    // --- Bitmap Helpers ---

    /**
     * Returns size in bytes of the given bitmap.
     * @see [Bitmap.getAllocationByteCount]
     */
    @JvmStatic
    fun Bitmap.getBitmapByteSize(): Int {
        // A recycled bitmap fails here with IllegalStateException before any size is read.
        check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }

        return try {
            allocationByteCount
        } catch (e: Exception) {
            // Fallback estimate used when allocationByteCount throws. Example: a 100 by 50 RGB_565
            // bitmap gives 2 × 100 × 50 = 10000 bytes. RGBA_F16 on API 26 and later counts 8 bytes
            // per pixel, and other configs count 4.
            val bytesPerPixel =
                when (config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    else -> if (Build.VERSION.SDK_INT >= 26 && config == BitmapConfigs.rgbaF16()) 8 else 4
                }
            bytesPerPixel * width * height
        }
    }

    /** Returns true on API 26+ if [config] is the hardware config. */
    @JvmStatic
    fun isHardwareConfig(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == BitmapConfigs.hardware()

    // --- ViewConfiguration Helpers ---

    @JvmStatic
    fun ViewConfiguration.getScaledHorizontalScrollFactorV26(): Float = scaledHorizontalScrollFactor

    /**
     * Returns the same property as the V26 variant above.
     */
    @JvmStatic
    fun ViewConfiguration.getScaledHorizontalScrollFactorV12(): Float = scaledHorizontalScrollFactor

    @JvmStatic
    fun ViewConfiguration.getScaledVerticalScrollFactorV26(): Float = scaledVerticalScrollFactor

    /**
     * Also identical to its V26 counterpart.
     */
    @JvmStatic
    fun ViewConfiguration.getScaledVerticalScrollFactorV12(): Float = scaledVerticalScrollFactor

    // --- Autofill Helpers ---

    @JvmStatic
    val View.autofillIdV26: AutofillId?
        get() = autofillId

    // --- Context Helpers ---

    @JvmStatic
    fun Context.registerReceiverCompat(
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int
    ): Intent? {
        // Passes no permission and no scheduler handler, and hands the flags straight to the
        // platform call.
        return registerReceiver(receiver, filter, null, null, flags)
    }
}
