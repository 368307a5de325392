@file:JvmName("WebViewDialogKt")

package app.webview

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.remote.CursorKind
import app.webscreen.CloseReason
import app.webscreen.Tab
import com.common.components.webviewdialog.WebViewDialogController
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch
import runtime.Composer
import runtime.MutableStateHolder
import uimodifier.ModifierMaterializer
import uimodifier.ModifierRoot

// The web screen's dialog: its WebView, the dialog over the app that shows it and its loading
// indicator. Moved out of the R8-merged static holder pdfviewer.WebViewHelper (its other members,
// library helpers, stay there); the lambdas the restorer named as classes are written in place.

/**
 * Creates and configures the dialog's [WebView] and starts loading [url].
 *
 * @param url defines the URL to be loaded
 * @param controller defines the WebView dialog controller instance
 */
fun createWebView(
    controller: WebViewDialogController,
    tab: Tab,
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
fun WebViewDialog(
    url: String,
    modifier: v1.p_2,
    webViewSettings: CursorKind?,
    onDismissRequest: (Any?) -> Unit,
    onLoad: (Any?) -> Unit,
    onCreated: () -> Unit,
    indicatorColor: Long,
    dialogSettings: v3.t_2,
    actionResult: Tab,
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
        val empty = i1.m_2.a
        // Remembered slots are read back in the order they were stored. Reordering these reads
        // would hand each slot the wrong object.
        var settingsValue = composer.rememberedValue()
        if (settingsValue === empty) {
            // dialogSettings and modifier are captured only on first composition. Later values
            // of these parameters do not replace the states.
            settingsValue = i1.b_2.x(dialogSettings)
            composer.updateRememberedValue(settingsValue)
        }
        val dialogSettingsState = settingsValue as MutableStateHolder
        var modifierValue = composer.rememberedValue()
        if (modifierValue === empty) {
            modifierValue = i1.b_2.x(modifier)
            composer.updateRememberedValue(modifierValue)
        }
        val finalModifierState = modifierValue as MutableStateHolder
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = i1.b_2.o(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as TaskScope
        val context = composer.consume(AndroidCompositionLocals_androidKt.b)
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
            // The page's close (or "don't show again") dismisses the dialog with its reason; its
            // full-screen request makes the dialog fill the screen.
            val dismissHandler = { reason: CloseReason -> onDismissRequest(reason) }
            val stateCallback = {
                coroutineScope.launch {
                    finalModifierState.value = androidx.compose.foundation.layout.d_2.c
                    dialogSettingsState.value = v3.t_2(1)
                }
                Unit
            }
            controllerValue = WebViewDialogController(context, analyticsTracker, webViewSettings ?: CursorKind.Dpad, dismissHandler, stateCallback)
            composer.updateRememberedValue(controllerValue)
        }
        val controller = controllerValue as WebViewDialogController
        // 8388608 and 2048 are the "changed" value 4 in the dialogSettings and
        // onDismissRequest slots. The dismiss handler is rebuilt when either one changed.
        val invalid = (dirty and 0x1c00000) == 8388608 || (dirty and 0x1c00) == 2048
        var dismissValue = composer.rememberedValue()
        if (invalid || dismissValue === empty) {
            dismissValue = { onDismissRequest(CloseReason.Default) }
            composer.updateRememberedValue(dismissValue)
        }
        @Suppress("UNCHECKED_CAST")
        Dialog(
            dismissValue as () -> Unit,
            DialogProperties(usePlatformDefaultWidth = (dialogSettingsState.value as v3.t_2).b),
        ) {
            WebViewDialogContent(coroutineScope, controller, onDismissRequest, finalModifierState as State<Modifier>, actionResult, onLoad, url, onCreated, indicatorColor)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The scope is null when no restart is needed. Otherwise the block re-invokes with the
    // same arguments and the original changed flags.
    composer.t()?.d = kp.n_2 { c, _ ->
        WebViewDialog(url, modifier, webViewSettings, onDismissRequest, onLoad, onCreated, indicatorColor, dialogSettings, actionResult, c as Composer, i1.b_2.F(changed or 1))
    }
}

/**
 * Shows a centered progress indicator while [controller] reports loading.
 *
 * @param controller defines the active [WebViewDialogController]
 */
fun LoadingIndicator(color: Long, controller: WebViewDialogController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1726884920)
    // Unlike WebViewDialog, both slots are always compared here, whatever the caller passed in
    // changed.
    val dirty = changed or (if (composer.changedLong(color)) 4 else 2) or (if (composer.changedInstance(controller)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Reading the state value during composition makes a loading change recompose this
        // group.
        if (controller.isLoading.value) {
            composer.startReplaceGroup(-510250681)
            val fill = androidx.compose.foundation.layout.d_2.c
            val policy = g0.n_2.d(v1.c_2.T0, false)
            val keyHash = composer.compositeKeyHash
            // This folds the 64-bit key hash into an Int by XORing the high and low halves.
            // For example, 0x0000000100000002 gives 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, fill)
            val factory = u2.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            i1.b_2.C(composer, policy, u2.j_2.f)
            i1.b_2.C(composer, locals, u2.j_2.e)
            val setKeyHash = u2.j_2.g
            // The key hash is written only on insert or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != hash) {
                wk.j_2.m(hash, composer, hash, setKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val center = v1.c_2.f
            f1.v2_2.a(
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
    composer.t()?.d = kp.n_2 { c, _ -> LoadingIndicator(color, controller, c as Composer, i1.b_2.F(changed or 1)) }
}

