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
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Copies into [delta] each of the two flag groups (masks 0x3 and 0xC) that differ
     * between [base] and [changed].
     */
    @JvmStatic
    fun mergeConfigurationFlags(base: Configuration, changed: Configuration, delta: Configuration) {
        // Example: base low bits 1 and changed low bits 2 differ, so 2 is ORed into delta. Bits
        // are only ever added to delta, never cleared.
        val baseLow = c_2.a(base) and 3
        val changedLow = c_2.a(changed) and 3
        if (baseLow != changedLow) {
            ConfigFlagWriter.write(delta, c_2.a(delta) or changedLow)
        }
        // This is the same check for the 0xC group. For example, 0x4 against 0x8 ORs 0x8 into
        // delta.
        val baseHigh = c_2.a(base) and 0xc
        val changedHigh = c_2.a(changed) and 0xc
        if (baseHigh != changedHigh) {
            ConfigFlagWriter.write(delta, c_2.a(delta) or changedHigh)
        }
    }

    /**
     * Creates and configures the dialog's [WebView] and starts loading [url].
     *
     * @param url defines the URL to be loaded
     * @param controller defines the WebView dialog controller instance
     */
    @JvmStatic
    fun createWebView(
        controller: WebViewDialogController,
        tab: WebViewActions,
        callback: (WebView) -> Unit,
        url: String,
        context: Context
    ): WebView {
        return WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(0xFF000000.toInt())
            isFocusableInTouchMode = true

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = false
                // With the wide viewport off, the page is laid out at the WebView's own width.
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                setSupportMultipleWindows(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                allowContentAccess = false
                mediaPlaybackRequiresUserGesture = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // safeBrowsingEnabled exists only from API 26.
                    safeBrowsingEnabled = true
                }
            }

            // The initial scale is a percentage. For example, density 2.0 gives 100 and density
            // 3.0 gives 150.
            setInitialScale((50 * context.resources.displayMetrics.density).toInt())
            CookieManager.getInstance().setAcceptCookie(true)
            // The third-party cookie setting is per WebView, while setAcceptCookie applies to the
            // whole process.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            // The controller and callback are set up before loadUrl, so they are in place before
            // the first page event.
            controller.setupWebView(this, tab)
            callback.invoke(this)
            controller.setLoading(true)
            loadUrl(url)
        }
    }

    /**
     * Shows the WebView dialog, written in compiled composable form with an explicit
     * [composer] and change flags.
     *
     * @param url defines the URL to be loaded
     * @param modifier the modifier kept in state for the dialog
     * @param onDismissRequest defines the callback to handle dismiss requests
     */
    @JvmStatic
    fun WebViewDialog(
        url: String,
        modifier: UiModifier,
        webViewSettings: WebViewStyle?,
        onDismissRequest: (Any?) -> Unit,
        onLoad: (Any?) -> Unit,
        onCreated: () -> Unit,
        indicatorColor: Long,
        dialogSettings: DialogSettings,
        actionResult: WebViewActions,
        composer: Composer,
        changed: Int
    ) {
        // This key must pair with endRestartGroup at the end of the function.
        composer.startRestartGroup(-627584640)
        var dirty: Int
        // Each parameter has a slot in changed: 0x6 for url, 0x30 for modifier, and so on, three
        // bits apart. When a slot is zero, the composer is asked, and the slot becomes 4 if the
        // value changed or 2 if not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(url)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // Settings are compared by ordinal, with null mapped to -1 so that null never equals a
            // real value.
            dirty = dirty or (if (composer.changedInt(webViewSettings?.ordinal ?: -1)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLoad)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCreated)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedLong(indicatorColor)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changed(dialogSettings)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changed(actionResult)) 67108864 else 33554432)
        }
        // When the execute check fails, the else branch skips the group and keeps the previous
        // output.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val empty = EmptySentinel.instance
            // Remembered slots are read back in the order they were stored. Reordering these reads
            // would hand each slot the wrong object.
            var settingsValue = composer.rememberedValue()
            if (settingsValue === empty) {
                // dialogSettings and modifier are captured only on first composition. Later values
                // of these parameters do not replace the states.
                settingsValue = RuntimeHelpers.mutableStateOf(dialogSettings)
                composer.updateRememberedValue(settingsValue)
            }
            val dialogSettingsState = settingsValue as MutableStateHolder
            var modifierValue = composer.rememberedValue()
            if (modifierValue === empty) {
                modifierValue = RuntimeHelpers.mutableStateOf(modifier)
                composer.updateRememberedValue(modifierValue)
            }
            val finalModifierState = modifierValue as MutableStateHolder
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = RuntimeHelpers.createCoroutineScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as TaskScope
            val context = composer.consume(LocalContext) as Context
            var controllerValue = composer.rememberedValue()
            // The controller is built once. It keeps the webViewSettings and onDismissRequest from
            // that first pass.
            if (controllerValue === empty) {
                // Lazily create the shared tracker instance.
                if (AnalyticsTracker.instance == null) {
                    // The outer check avoids locking once the tracker exists. The inner check
                    // stops two threads from both creating it.
                    synchronized(AnalyticsTracker::class.java) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = AnalyticsTracker()
                        }
                    }
                }
                val analyticsTracker = AnalyticsTracker.instance!!
                val dismissHandler = DismissHandler(15, onDismissRequest)
                val stateCallback = DialogStateCallback(coroutineScope, finalModifierState, dialogSettingsState, 0)
                controllerValue = WebViewDialogController(context, analyticsTracker, webViewSettings, dismissHandler, stateCallback)
                composer.updateRememberedValue(controllerValue)
            }
            val controller = controllerValue as WebViewDialogController
            // 8388608 and 2048 are the "changed" value 4 in the dialogSettings and
            // onDismissRequest slots. The dismiss handler is rebuilt when either one changed.
            val invalid = (dirty and 0x1c00000) == 8388608 || (dirty and 0x1c00) == 2048
            var dismissValue = composer.rememberedValue()
            if (invalid || dismissValue === empty) {
                dismissValue = DismissRequestHandler(9, dialogSettings, onDismissRequest)
                composer.updateRememberedValue(dismissValue)
            }
            @Suppress("UNCHECKED_CAST")
            Dialogs.dialog(
                dismissValue as () -> Unit,
                dialogSettingsState.value as DialogSettings,
                LambdaFactory.rememberLambda(
                    1868455177,
                    WebViewDialogContent(coroutineScope, controller, onDismissRequest, finalModifierState, actionResult, onLoad, url, onCreated, indicatorColor),
                    composer
                ),
                composer,
                384,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The scope is null when no restart is needed. Otherwise the block re-invokes with the
        // same arguments and the original changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = WebViewDialogRestart(url, modifier, webViewSettings, onDismissRequest, onLoad, onCreated, indicatorColor, dialogSettings, actionResult, changed)
        }
    }

    /**
     * Shows a centered progress indicator while [controller] reports loading.
     *
     * @param controller defines the active [WebViewDialogController]
     */
    @JvmStatic
    fun LoadingIndicator(color: Long, controller: WebViewDialogController, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1726884920)
        // Unlike WebViewDialog, both slots are always compared here, whatever the caller passed in
        // changed.
        val dirty = changed or (if (composer.changedLong(color)) 4 else 2) or (if (composer.changedInstance(controller)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Reading the state value during composition makes a loading change recompose this
            // group.
            if (controller.isLoading.value as Boolean) {
                composer.startReplaceGroup(-510250681)
                val fill = androidx.compose.foundation.layout.d_2.c
                val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compositeKeyHash
                // This folds the 64-bit key hash into an Int by XORing the high and low halves.
                // For example, 0x0000000100000002 gives 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, fill)
                val factory = NodeUpdaters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, policy, NodeUpdaters.setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, locals, NodeUpdaters.setLocals)
                val setKeyHash = NodeUpdaters.setKeyHash
                // The key hash is written only on insert or when the stored value differs.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    KeyHashUpdater.update(hash, composer, hash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeUpdaters.setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val center = Alignments.center
                ProgressIndicators.circular(
                    boxScope.a(ModifierRoot.empty, center),
                    color,
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    (dirty shl 3) and 0x70,
                    60
                )
                // end(true) closes startReusableNode and end(false) closes startReplaceGroup, so
                // they must stay paired in this order.
                composer.end(true)
                composer.end(false)
            } else {
                // A distinct group key for the empty branch means that toggling loading replaces
                // the content rather than reusing it.
                composer.startReplaceGroup(-510047910)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TaggedRestartLambda(changed, 2, color, controller)
        }
    }

    @JvmStatic
    fun abandonAudioFocus(am: AudioManager, request: FocusRequestHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            // From API 26 the platform request object is used, and it must be non-null here.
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
        // On a looper thread other than main, the fetch runs on the background executor and this
        // thread waits on the latch. PdfLoadTask sets the cache before opening it.
        if (looper != null && looper != Looper.getMainLooper()) {
            val latch = Latch()
            ExecutorProvider.background().execute(PdfLoadTask(applicationContext, latch, 0))
            latch.block()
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
            // This throws when attributes is null, even though this path does not pass them on.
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
        // A recycled bitmap throws IllegalStateException here.
        check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }

        return try {
            allocationByteCount
        } catch (e: Exception) {
            // If allocationByteCount throws, this estimates from the config. For example, a 100×50
            // RGB_565 bitmap gives 2·100·50 = 10,000 bytes, and RGBA_F16 counts 8 bytes per pixel.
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

    @JvmStatic
    fun ViewConfiguration.getScaledHorizontalScrollFactorV12(): Float = scaledHorizontalScrollFactor

    @JvmStatic
    fun ViewConfiguration.getScaledVerticalScrollFactorV26(): Float = scaledVerticalScrollFactor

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
        // A null permission lets any sender deliver, and a null scheduler runs onReceive on the
        // main thread. This overload with flags exists only from API 26.
        return registerReceiver(receiver, filter, null, null, flags)
    }
}
