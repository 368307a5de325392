package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.a_2
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.ScopeAction
import app.async.AsyncScope
import app.back.BackPressHandler
import app.callbacks.CallbackLambda
import app.cursor.CursorDefaults
import app.cursor.CursorState
import app.effects.EffectLambda
import app.events.EventLambda
import app.factory.FactoryLambda
import app.input.CursorInputHandler
import app.player.controls.KeyEventHandler
import app.loading.PageLoadIndicator
import app.overlay.CursorOverlay
import app.remote.CursorKind
import app.prefs.StaticLambda
import app.state.StateLambda
import app.views.ViewLambda
import app.webscreen.DialogSettings
import app.webscreen.styleDialogWindow
import app.window.WindowHolder
import com.common.components.webviewdialog.WebViewDialogController

/** Content of the web view dialog: the web view, back handling and, in cursor mode, the cursor overlay. */
@Composable
fun WebViewDialogContent(
    scope: AsyncScope,
    controller: WebViewDialogController,
    onDismiss: (Any?) -> Unit,
    modifierState: State<Modifier>,
    settings: DialogSettings,
    onOpenLink: (String) -> Unit,
    url: String,
    onBack: () -> Unit,
    indicatorColor: Long,
) {
    val view = LocalView.current
    // The dialog's window, if this content is hosted by one.
    val window = (view.parent as? WindowHolder)?.dialogWindow
    // Keyed on window, so styling runs again if the hosting window changes. The value is null when
    // the parent is not a WindowHolder.
    LaunchedEffect(window) {
        styleDialogWindow(window)
    }

    // Always enabled while this content is shown, so back presses never pass to handlers beneath
    // it.
    BackPressHandler(
        true,
        remember(scope, controller, onDismiss) { ScopeAction(scope, controller, onDismiss, 15) },
    )

    // Remembered without keys, so one cursor state lives for the whole composition and keeps the
    // first view it was given.
    val cursorState = remember {
        CursorState(EventLambda(22), ViewLambda(view, 1), StaticLambda(22), StaticLambda(23))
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
            remember(controller, cursorState, settings, scope) {
                KeyEventHandler(controller, cursorState, settings, scope, 1)
            },
        )
        // AndroidView calls the factory only when it creates the view, so a later change to url or
        // settings does not reach a view that already exists.
        val factory = remember(controller, settings, onOpenLink, url) {
            FactoryLambda(controller, settings, onOpenLink, url, 16)
        }
        // Runs when the AndroidView leaves composition.
        val onRelease = remember(controller, onBack) { CallbackLambda(22, controller, onBack) }
        val update = remember { StaticLambda(24) }
        AndroidView(
            factory = factory,
            modifier = contentModifier,
            onRelease = onRelease,
            update = update,
        )

        // Drawn after the AndroidView so the Box stacks the indicator on top of the page.
        PageLoadIndicator(indicatorColor, controller)

        CursorInputHandler(cursorState, remember(controller) { StateLambda(3, controller) })

        // collectAsState recomposes when the mode changes. The overlay exists only in Cursor mode
        // and is the last Box child, so it draws above the web view.
        if (controller.controlMode.collectAsState().value == CursorKind.Cursor) {
            CursorOverlay(
                cursorState,
                Modifier.fillMaxSize(),
                CursorDefaults.style,
                24.dp,
                false,
                remember(cursorState) { EffectLambda(cursorState, 2) },
                remember { StaticLambda(25) },
                null,
            )
        }
    }
}
