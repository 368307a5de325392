/*
 * Bundles several unrelated screen pieces into one class that picks its behaviour from caseIndex
 * and casts content and payload to the types that case expects. The composable invoke can render a
 * pair of panel action buttons, an arbitrary composable fed with a state's value, an option panel,
 * a player panel screen or a tracked dialog body. The three-argument invoke instead starts an
 * image-load coroutine on the image view model's scope. A content or payload of the wrong type for
 * the chosen case fails with ClassCastException at the cast.
 */
package app.tv.home

import android.graphics.Bitmap
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.PanelAction
import app.analytics.TrackScreen
import app.dialogs.DialogAction
import app.events.LogScreen
import app.images.ImageViewModel
import app.input.InputMode
import app.main.ZeusAppViewModel
import app.screens.ScreenController
import app.ui.buttons.IconActionButton
import app.ui.icons.AppIcons
import app.ui.panels.OptionPanel
import app.ui.panels.OptionPanelContent
import app.ui.panels.PanelData
import app.ui5.ImageLoadCoroutine
import com.garralia.remote.events.AppScreen
import kotlinx.coroutines.launch

class ScreenContentLambda(
    private val caseIndex: Int,
    private val content: Any?,
    private val payload: Any?,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any index outside 0 to 4 renders nothing.
        when (caseIndex) {
            0 -> {
                val controller = content as ScreenController
                val viewModel = payload as ZeusAppViewModel
                Row(modifier = Modifier.focusGroup()) {
                    // Remembered per controller and view model, so the button keeps the same click
                    // handler across recompositions.
                    val firstAction = remember(controller, viewModel) { PanelAction(controller, viewModel, 2) }
                    IconActionButton(
                        onClick = firstAction,
                        icon = com.google.ads.interactivemedia.v3.impl.u_2.m()
                    )
                    Spacer(Modifier.width(12.dp))
                    val secondAction = remember(viewModel, controller) { PanelAction(viewModel, controller) }
                    IconActionButton(
                        modifier = Modifier,
                        onClick = secondAction,
                        icon = AppIcons.panelIcon()
                    )
                }
            }

            1 -> {
                val body = content as @Composable (Any?) -> Unit
                val state = payload as MutableState<*>
                // Reading state.value during composition subscribes this call to the state, so
                // body recomposes with each new value.
                body(state.value)
            }

            2 -> {
                val onClick = content as () -> Unit
                val data = payload as PanelData
                OptionPanel(Modifier.padding(bottom = 12.dp), true, onClick, OptionPanelContent(data, 1))
            }

            3 -> PlayerPanelScreenContent(content as AppScreen, payload as (@Composable BoxScope.() -> Unit)?).invoke(scope)

            4 -> {
                val onDismiss = content as () -> Unit
                val body = payload as @Composable BoxScope.() -> Unit
                // DialogAction is rebuilt only when onDismiss changes, because the constant true
                // key never changes.
                val dismissAction = remember(true, onDismiss) { DialogAction(11, onDismiss) }
                TrackScreen("ZTvDialog", dismissAction)
                // The cast requires the caller to pass a BoxScope, since body is a BoxScope
                // extension.
                body(scope as BoxScope)
            }

            else -> Unit
        }
    }

    operator fun invoke(loaded: Boolean, index: Int, bitmap: Bitmap) {
        val viewModel = content as ImageViewModel
        val previous = payload as Bitmap
        // The coroutine gets both the new bitmap and the previous one from payload, and runs on
        // viewModel.scope, so its lifetime follows that scope rather than the composition.
        viewModel.scope.launch(block = ImageLoadCoroutine(loaded, index, viewModel, bitmap, previous))
    }
}
