package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.ListItem

/**
 * A row of the app's option lists: a TV list item with its headline, leading and trailing content,
 * running onClick. Written from its caller (OptionItem).
 */
@Composable
fun OptionRow(
    onClick: () -> Unit,
    selected: Boolean,
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
) {
    ListItem(
        selected = selected,
        onClick = onClick,
        headlineContent = headlineContent,
        modifier = modifier,
        leadingContent = { leadingContent() },
        trailingContent = trailingContent,
    )
}
