/*
 * Renders a centered popup over a full-size tappable scrim. The scrim's black alpha follows
 * offsetState, tapping it calls position, and state drives the animated showing and hiding of a
 * fixed-width Surface. When the view sits in a dialog window, that window's own dim is set to zero
 * so only the scrim darkens the screen.
 */
package app.popup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogWindowProvider

class PopupContent(
    private val offsetState: State<Float>,
    private val position: () -> Unit,
    private val state: State<Boolean>,
    private val width: Dp,
    private val color: Color,
    private val elevation: Dp,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The parent of the current view is a DialogWindowProvider only inside a dialog; elsewhere
        // window is null and the dim step does nothing.
        val dialogLayout = LocalView.current.parent as? DialogWindowProvider
        val window = dialogLayout?.window
        // Keyed on window, so the dim is set again if the hosting window changes.
        LaunchedEffect(window) {
            window?.setDimAmount(0f)
        }

        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Scrim behind the popup, dismisses it when tapped
            val scrim = androidx.compose.ui.focus.a_2.a(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = offsetState.value))
            ) { }
            // The scrim is placed first in the Box, so the animated popup below is drawn above it.
            Box(scrim.clickable { position() }) {}

            // Enter fades in on a very stiff spring and scales up from 0.8 on a bouncy spring of
            // damping 0.5 and stiffness 400; exit fades out and shrinks to 0.95.
            AnimatedVisibility(
                visible = state.value,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(spring(stiffness = 10000f)) +
                    scaleIn(spring(0.5f, 400f), initialScale = 0.8f),
                exit = x.d0.h { it / 2 } +
                    fadeOut() +
                    scaleOut(spring(stiffness = 400f), targetScale = 0.95f)
            ) {
                // The Surface keeps the given width whatever its content, with color and
                // shadowElevation from the constructor.
                Surface(
                    modifier = Modifier.width(width),
                    color = color,
                    shadowElevation = elevation
                ) {
                    content()
                }
            }
        }
    }
}
