package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.IconButton

/**
 * An icon button of a toolbar (the feed reader's address bar and tab toolbar), written from its
 * callers: [content] (the icon) in an icon button; a click calls [onClick] while [enabled].
 */
@Composable
fun ToolbarIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
}
