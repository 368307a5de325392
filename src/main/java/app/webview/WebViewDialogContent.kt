package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.a_2
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import androidx.activity.compose.BackHandler as BackPressHandler
import app.adblock.AdBlockConfig
import app.flow.CursorAreaEffect
import app.loading.progress.CursorController as CursorState
import app.loading.progress.CursorOverlay
import app.main.getAppModule
import app.remote.CursorKind
import app.webscreen.CloseReason
import app.webscreen.DialogWindowStyler
import app.webscreen.KeyInject
import app.webscreen.Tab as DialogSettings
import com.common.components.webviewdialog.WebViewDialogController
import kotlinx.coroutines.CoroutineScope as AsyncScope
import kotlinx.coroutines.launch

/** Content of the web view dialog: the web view, back handling and, in cursor mode, the cursor overlay. */
@Composable
fun WebViewDialogContent(
    scope: AsyncScope,
    controller: WebViewDialogController,
    onDismiss: (Any?) -> Unit,
    modifierState: State<Modifier>,
    settings: DialogSettings,
    onOpenLink: (WebView) -> Unit,
    url: String,
    onBack: () -> Unit,
    indicatorColor: Long,
) {
    val view = LocalView.current
    // The dialog's window, if this content is hosted by one.
    val window = (view.parent as? androidx.compose.ui.window.DialogWindowProvider)?.window
    // Keyed on window, so styling runs again if the hosting window changes. The value is null when
    // the parent is not a dialog's window.
    LaunchedEffect(window, block = remember(window) { DialogWindowStyler(window, null, 0) } as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    // Always enabled while this content is shown, so back presses never pass to handlers beneath
    // it.
    BackPressHandler(
        true,
        // Back goes to the page first, then back in its history, and else closes the screen.
        remember(scope, controller, onDismiss) { { scope.launch { if (!controller.handleBackPress()) onDismiss(CloseReason.Default) }; Unit } },
    )

    // Remembered without keys, so one cursor state lives for the whole composition and keeps the
    // first view it was given.
    val cursorState = remember {
        CursorState({ AdBlockConfig.NORMAL }, { view.dispatchTouchEvent(it) }, {}, { (it as AdBlockConfig).maxSpeed })
    }

    Box(
        modifier = modifierState.value
            .background(Color.Black, RectangleShape)
            .fillMaxSize(),
    ) {
        val contentModifier = a_2.b(
            Modifier
                .background(Color.Black, RectangleShape)
                .fillMaxSize(),
            // The remote's keys drive the cursor in cursor mode, and go into the page when the
            // screen injects keys; Back stays with the back handler.
            remember(controller, cursorState, settings, scope) {
                { e: Any? ->
                    val event = (e as KeyEvent).nativeKeyEvent
                    when {
                        event.keyCode == android.view.KeyEvent.KEYCODE_BACK -> false
                        controller.controlMode.value == CursorKind.Cursor -> cursorState.onKeyEvent(event)
                        settings is KeyInject -> controller.injectKey(event)
                        else -> false
                    }
                }
            },
        )
        // AndroidView calls the factory only when it creates the view, so a later change to url or
        // settings does not reach a view that already exists.
        val factory = remember(controller, settings, onOpenLink, url) {
            { context: android.content.Context -> createWebView(controller, settings, onOpenLink, url, context) }
        }
        // Runs when the AndroidView leaves composition.
        val onRelease = remember(controller, onBack) { { _: WebView -> controller.destroy(); onBack() } }
        val update = remember { { _: WebView -> } }
        AndroidView(
            factory = factory,
            modifier = contentModifier,
            onRelease = onRelease,
            update = update,
        )

        // Drawn after the AndroidView so the Box stacks the indicator on top of the page.
        LoadingIndicator(indicatorColor, controller, currentComposer as runtime.Composer, 0)

        CursorInputHandler(cursorState, remember(controller) { { controller.controlMode.value == CursorKind.Cursor } })

        // collectAsState recomposes when the mode changes. The overlay exists only in Cursor mode
        // and is the last Box child, so it draws above the web view.
        if (controller.controlMode.collectAsState().value == CursorKind.Cursor) {
            CursorOverlay(cursorState)
        }
    }
}

/** The web screen's cursor area: while [active], the phone drives [cursor] over this screen (CursorAreaEffect). */
@Composable
fun CursorInputHandler(cursor: CursorState, active: () -> Boolean) {
    if (!active()) return
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    androidx.compose.runtime.DisposableEffect(cursor, view) {
        CursorAreaEffect(getAppModule().eventBridge.value, scope, cursor, view).invoke(this)
    }
}
