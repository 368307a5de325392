package app.ui10

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Surface

/**
 * A focusable TV card around [content] that runs [onClick] when clicked. Written from its caller,
 * the player's favourite toggle (app.state.showVideoDetails).
 */
@Composable
fun ClickableCard(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(onClick = onClick, modifier = modifier, content = content)
}
