package app.card

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.SelectableSurfaceDefaults
import androidx.tv.material3.Surface

/**
 * A clickable TV card around [content]: it scales to [focusedScale] while focused and to
 * [pressedScale] while pressed, runs [onClick] / [onLongClick] and shows [selected] as its
 * selected state. Written from its caller, the video card of app.ui6.VideoComposables.
 */
@Composable
fun FocusCard(
    modifier: Modifier = Modifier,
    focusedScale: Float,
    pressedScale: Float,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        scale = SelectableSurfaceDefaults.scale(1f, focusedScale, pressedScale),
        content = content,
    )
}
