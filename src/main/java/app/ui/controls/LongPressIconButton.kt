package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.tv.material3.IconButton

/**
 * A toolbar icon button that also takes a long press (written from its callers, the feed reader's
 * tab toolbar): a click calls [onClick], a long press [onLongClick]; [selected] marks the button
 * as chosen, as the toolbar's Forward is while its tab is enabled.
 */
@Composable
fun LongPressIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (Any?, Any?) -> Unit,
    selected: Boolean = false,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier.semantics { this.selected = selected }, onLongClick = { onLongClick(null, null) }) { content() }
}
