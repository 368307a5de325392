/*
 * Hosts a helper-owned PlayerWebView in Compose and moves it between an inline FrameLayout and a
 * fullscreen Dialog FrameLayout. adHost initializes the helper, hides itself while the fullscreen
 * flag is set, and shows a card that requests fullscreen when clicked. adOverlay keeps two
 * ContainerHolders and a WebViewHolder and calls attachWebView from an effect, from lifecycle
 * ON_START, and from view factories and updates, so repeated calls only move or refocus the view.
 * detachWebView runs on ON_STOP, disposal or inline release. It empties both frames, pauses the
 * WebView and resets the helper's attached flag and load state.
 */
package ads.whale

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.Logger2
import ui.TvCardV2

object WhaleAdUi {

    /**
     * isFullscreen only controls whether the inline view can take focus. Whether the Dialog shows
     * is decided by showAd, which comes from the helper's fullscreenVisible flow.
     */
    @Composable
    fun adOverlay(
        modifier: Modifier = Modifier,
        isFullscreen: Boolean,
        whaleAdHelper: WhaleAdHelper,
        onAttached: (PlayerWebView) -> Unit,
        onDetached: () -> Unit,
        onFullscreenExit: () -> Unit,
    ) {
        // This owner keys the DisposableEffect below, so a new owner unregisters the old observer,
        // detaches the WebView and registers again.
        val containerOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        // The holders are remembered so that every effect, factory, release lambda and lifecycle
        // observer shares the same frames and WebView reference.
        val fullscreenContainerRef = remember { ContainerHolder() }
        val overlayContainerRef = remember { ContainerHolder() }
        val webViewRef = remember { WebViewHolder() }
        val isFullscreenVisible by whaleAdHelper.fullscreenVisible.collectAsState()
        // showAd needs the flow flag and a held WebView. For example, a true flag with no WebView
        // attached yet keeps the ad inline.
        val showAd = isFullscreenVisible && webViewRef.webView != null

        // This effect runs again whenever showAd flips. True moves the WebView into the Dialog
        // frame once it exists, and false moves it back to the overlay frame.
        LaunchedEffect(showAd) {
            attachWebView(
                ref = webViewRef,
                fullscreenContainerRef = fullscreenContainerRef,
                overlayContainerRef = overlayContainerRef,
                helper = whaleAdHelper,
                scope = coroutineScope,
                onWebViewReady = onAttached,
                isFullscreen = showAd,
            )
        }

        DisposableEffect(containerOwner) {
            // The observer is rebuilt only when containerOwner changes, so it reattaches using the
            // showAd value captured at that moment.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // An ON_STOP detach empties the holder, so ON_START takes the WebView from the
                    // helper again and places it.
                    Lifecycle.Event.ON_START -> attachWebView(
                        ref = webViewRef,
                        fullscreenContainerRef = fullscreenContainerRef,
                        overlayContainerRef = overlayContainerRef,
                        helper = whaleAdHelper,
                        scope = coroutineScope,
                        onWebViewReady = onAttached,
                        isFullscreen = showAd,
                    )

                    // Stopping the host releases and pauses the WebView and reports back through
                    // onDetached.
                    Lifecycle.Event.ON_STOP -> detachWebView(
                        ref = webViewRef,
                        fullscreenContainerRef = fullscreenContainerRef,
                        overlayContainerRef = overlayContainerRef,
                        helper = whaleAdHelper,
                        onBackPressed = onDetached,
                    )

                    else -> Unit
                }
            }
            containerOwner.lifecycle.addObserver(observer)
            // Leaving composition unregisters the observer and detaches, which clears the helper's
            // webViewAttached flag for this host.
            onDispose {
                containerOwner.lifecycle.removeObserver(observer)
                detachWebView(
                    ref = webViewRef,
                    fullscreenContainerRef = fullscreenContainerRef,
                    overlayContainerRef = overlayContainerRef,
                    helper = whaleAdHelper,
                    onBackPressed = onDetached,
                )
            }
        }

        Box(
            modifier = modifier
                .background(Color.Black)
                .fillMaxSize(),
        ) {
            // This is the inline container that the WebView returns to whenever it is not shown
            // fullscreen.
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply {
                        // The frame must be set before attachWebView runs, because attachWebView
                        // returns early when the chosen frame is null.
                        overlayContainerRef.frame = this
                        attachWebView(
                            ref = webViewRef,
                            fullscreenContainerRef = fullscreenContainerRef,
                            overlayContainerRef = overlayContainerRef,
                            helper = whaleAdHelper,
                            scope = coroutineScope,
                            onWebViewReady = onAttached,
                            isFullscreen = showAd,
                        )
                    }
                },
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize()
                    .focusProperties { canFocus = isFullscreen },
                onRelease = {
                    overlayContainerRef.frame = null
                    if (!showAd) {
                        // The detach is skipped while showAd is true, because the WebView then
                        // sits in the Dialog frame and must outlive the inline view.
                        detachWebView(
                            ref = webViewRef,
                            fullscreenContainerRef = fullscreenContainerRef,
                            overlayContainerRef = overlayContainerRef,
                            helper = whaleAdHelper,
                            onBackPressed = onDetached,
                        )
                    }
                },
                update = {
                    attachWebView(
                        ref = webViewRef,
                        fullscreenContainerRef = fullscreenContainerRef,
                        overlayContainerRef = overlayContainerRef,
                        helper = whaleAdHelper,
                        scope = coroutineScope,
                        onWebViewReady = onAttached,
                        isFullscreen = showAd,
                    )
                },
            )
        }

        // The Dialog exists only while showAd is true, and its removal from composition fires
        // onFullscreenExit through the effect below.
        if (showAd) {
            DisposableEffect(Unit) {
                onDispose {
                    // This runs when showAd turns false or adOverlay leaves composition, never
                    // when the Dialog opens.
                    onFullscreenExit()
                }
            }

            // A back press asks the helper to exit fullscreen. Outside clicks are ignored, and the
            // dialog is not held to the platform default width.
            Dialog(
                onDismissRequest = {
                    coroutineScope.launch {
                        whaleAdHelper.exitFullscreen()
                    }
                },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                ),
            ) {
                AndroidView(
                    factory = { context ->
                        FrameLayout(context).apply {
                            // Recording the Dialog frame first lets attachWebView pick it over the
                            // overlay frame when isFullscreen is true.
                            fullscreenContainerRef.frame = this
                            attachWebView(
                                ref = webViewRef,
                                fullscreenContainerRef = fullscreenContainerRef,
                                overlayContainerRef = overlayContainerRef,
                                helper = whaleAdHelper,
                                scope = coroutineScope,
                                onWebViewReady = onAttached,
                                isFullscreen = showAd,
                            )
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    onRelease = {
                        fullscreenContainerRef.frame = null
                    },
                )
            }
        }
    }

    /**
     * Attaches the helper's WebView to the fullscreen or overlay container,
     * acquiring it from the helper when none is held yet.
     */
    fun attachWebView(
        ref: WebViewHolder,
        fullscreenContainerRef: ContainerHolder,
        overlayContainerRef: ContainerHolder,
        helper: WhaleAdHelper,
        scope: CoroutineScope,
        onWebViewReady: (PlayerWebView) -> Unit,
        isFullscreen: Boolean,
    ) {
        // In fullscreen mode the overlay frame is used as a fallback while the Dialog frame is
        // still null, for example before the Dialog factory has run. If no frame exists, the call
        // does nothing.
        val container = if (isFullscreen) {
            fullscreenContainerRef.frame ?: overlayContainerRef.frame
        } else {
            overlayContainerRef.frame
        } ?: return

        // A WebView already held is reused. Otherwise one is taken from the helper only when
        // webViewAttached is false, so that flag acts as a claim on the helper's WebView.
        val webView = ref.webView ?: run {
            val acquired = helper.currentWebView
            if (acquired == null) {
                Logger2.d("WhaleAdHelper", "acquireWebView NULL")
                null
            } else if (!helper.webViewAttached) {
                // The WebView is claimed before it resumes, so a later attach that finds the flag
                // set logs "locked!" and returns without it.
                helper.webViewAttached = true
                helper.initStateFlow.value = LoadState.WebViewAttached
                // onResume is posted to the main dispatcher through the helper's own scope rather
                // than called inline.
                helper.scope.launch(Dispatchers.Main) {
                    acquired.onResume()
                }
                acquired
            } else {
                Logger2.k("WhaleAdHelper", "locked!")
                null
            }
        } ?: return

        // The view is moved only when its parent differs from the target. Emptying the target
        // first leaves the WebView as its only child.
        val current = webView.parent as? ViewGroup
        if (current !== container) {
            current?.removeView(webView)
            container.removeAllViews()
            container.addView(
                webView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        // Input focus mode is applied on every call, even when the parent is unchanged.
        webView.setFullscreenInputFocus(isFullscreen)
        if (isFullscreen) {
            // The focus request waits 500 ms in the composition scope, so it is cancelled if
            // adOverlay leaves composition first.
            scope.launch {
                webView.focusWebView()
            }
        }
        // onWebViewReady fires only on the call that first fills ref, not on later moves between
        // frames.
        if (ref.webView == null) {
            ref.webView = webView
            Logger2.d("WhaleLoader", "attached WebView (${currentPlace(helper)})")
            onWebViewReady(webView)
        }
    }

    fun currentPlace(helper: WhaleAdHelper): Place = helper.place.value

    /**
     * This can be called repeatedly. With ref empty it only clears both frames and forwards
     * ON_STOP to the helper.
     */
    fun detachWebView(
        ref: WebViewHolder,
        fullscreenContainerRef: ContainerHolder,
        overlayContainerRef: ContainerHolder,
        helper: WhaleAdHelper,
        onBackPressed: () -> Unit,
    ) {
        val webView = ref.webView

        // --- detach from current parent safely
        try {
            // Errors during cleanup are logged and swallowed, so the state reset below still runs.
            webView?.setFullscreenInputFocus(false)
            (webView?.parent as? ViewGroup)?.removeView(webView)
            // Both frames are emptied even when ref holds nothing.
            fullscreenContainerRef.frame?.removeAllViews()
            overlayContainerRef.frame?.removeAllViews()
        } catch (e: Exception) {
            Logger2.e("WhaleLoader", "detachWebView cleanup (${currentPlace(helper)})", e)
        }

        // --- only handle if we actually had a webView
        if (webView != null) {
            // Clearing ref means the next attach takes the WebView from the helper again and fires
            // onWebViewReady again.
            ref.webView = null
            helper.onCloseButtonClick()
            val sdkState = helper.initStateFlow
            Logger2.d("WhaleAdHelper", "release webview")
            // The pause and fullscreen reset act on the helper's current WebView rather than the
            // held one, and onPause is posted to main.
            helper.currentWebView?.let {
                helper.cancelFullscreenTimeout("releaseWebView")
                helper.scope.launch(Dispatchers.Main) {
                    it.onPause()
                }
                // Clearing fullscreenVisible turns showAd off in adOverlay, which removes the
                // Dialog.
                helper.fullscreenVisible.value = false
            }
            helper.webViewAttached = false
            // None is kept as it is, so a helper that never loaded is not marked WebViewDetached.
            if (sdkState.value != LoadState.None) {
                sdkState.value = LoadState.WebViewDetached
            }
            Logger2.d("WhaleLoader", "detached WebView (${helper.place.value})")
            // This callback runs only when a WebView was actually released. adOverlay passes
            // onDetached here.
            onBackPressed.invoke()
        }
        // launching lifecycle event

        helper.onLifecycleEvent(Lifecycle.Event.ON_STOP, currentPlace(helper))
    }

    /**
     * Starts helper initialization once and renders nothing until the initialized flow is true.
     */
    @Composable
    fun adHost(
        modifier: Modifier,
        whaleAdHelper: WhaleAdHelper,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onFocusChanged: (Boolean) -> Unit,
        shape: Shape,
        hideAfterFullscreen: Boolean,
        isFullscreen: Boolean,
    ) {
        LaunchedEffect(Unit) {
            whaleAdHelper.initialize()
        }

        val isInitialized by whaleAdHelper.initialized.collectAsState()
        if (isInitialized.not()) {
            return
        }

        // Once the fullscreen flag turns true, this stays true while remembered. With
        // hideAfterFullscreen, a flag going true then false keeps the card hidden, while without
        // it the card reappears.
        var wasFullscreen by remember { mutableStateOf(false) }
        val fullscreenState = whaleAdHelper.fullscreenFlag.collectAsState()
        LaunchedEffect(fullscreenState.value) {
            if (fullscreenState.value) {
                wasFullscreen = true
            }
        }
        // The card is hidden while the flag is set, and afterwards only if hideAfterFullscreen is
        // on.
        if (fullscreenState.value || hideAfterFullscreen && wasFullscreen) return

        val scope = rememberCoroutineScope()
        // A click only sets fullscreenVisible, which adOverlay turns into the Dialog. Card focus
        // follows isFullscreen.
        TvCardV2(
            modifier = modifier.focusProperties { canFocus = isFullscreen },
            onClick = {
                whaleAdHelper.fullscreenVisible.value = true
            },
            onFocusChanged = onFocusChanged,
            shape = shape,
            interactionSource = interactionSource,
        ) { _ ->
            WhaleAdContent(
                helper = whaleAdHelper,
                isFullscreen = isFullscreen,
                scope = scope,
            )
        }
    }
}
