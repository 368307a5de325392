/*
 * Draws caller content in a Box and overlays a show/hide toggle for the named section along its
 * bottom edge. The toggle reads enabledState on each composition, so changing that state
 * recomposes the toggle with the new enabled flag.
 */
package app.tv.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ZeusSurfaceContent(
    private val height: Float,
    private val width: Float,
    private val content: @Composable BoxScope.() -> Unit,
    private val label: String,
    private val enabledState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val modifier = Modifier
            .fillMaxSize()
            .height(height.dp)
            .width(width.dp)
        Box(modifier = modifier) {
            // The content is emitted first, so the toggle added after it is stacked on top within
            // the Box.
            content()
            val enabled = enabledState.value
            // The toggle is aligned to BottomCenter and fills the Box width, so it spans the whole
            // bottom edge over the content.
            HomeSections.showHideToggle(
                sectionLabel = label,
                isEnabled = enabled,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            )
        }
    }
}
