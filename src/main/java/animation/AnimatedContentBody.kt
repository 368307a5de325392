/*
 * Builds the body lambda that AnimatedContent runs for each IconLayout value. The body is a
 * bordered, full-size box holding two tinted icons of the same size, and the layout picks a
 * horizontal or vertical pair and whether that pair is swapped. The lambda receives the target
 * layout, so every change of layout composes this box again.
 */
package animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import edgeicons.bottomIcon
import edgeicons.endIcon
import starticon.startIcon
import topicon.topIcon

// Two icons placed on opposite edges; the layout decides which edges and in which order.
fun animatedContentBody(iconSize: Dp, color: Color): @Composable AnimatedContentScope.(IconLayout) -> Unit = { layout ->
    Box(modifier = Modifier.fillMaxSize().border(2.dp, color, RectangleShape)) {
        // The branch is chosen by ordinal, not by constant, so reordering IconLayout's entries
        // changes which arrangement each entry gets. An ordinal outside 0 to 3 matches no branch
        // and leaves only the border.
        when (layout.ordinal) {
            0 -> {
                Icon(startIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart).size(iconSize), tint = color)
                Icon(endIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).size(iconSize), tint = color)
            }
            // Uses the same edges as branch 0, with the two icons traded.
            1 -> {
                Icon(endIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart).size(iconSize), tint = color)
                Icon(startIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).size(iconSize), tint = color)
            }
            2 -> {
                Icon(topIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.TopCenter).size(iconSize), tint = color)
                Icon(bottomIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomCenter).size(iconSize), tint = color)
            }
            // Mirrors branch 2, so the bottom icon sits at the top edge.
            3 -> {
                Icon(bottomIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.TopCenter).size(iconSize), tint = color)
                Icon(topIcon(), contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomCenter).size(iconSize), tint = color)
            }
        }
    }
}
