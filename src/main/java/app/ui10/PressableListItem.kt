package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.ListItem
import androidx.tv.material3.ListItemDefaults

/**
 * A list row that reports its focus to [onPressedChange] (the rows colour their text by it): the
 * list item R8 names up.q_2.c, in the plain form the history rows call it. Written from its callers.
 */
@Composable
fun PressableListItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    headlineContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    containerColor: Color,
    contentColor: Color,
    onPressedChange: (Boolean) -> Unit,
) {
    ListItem(
        selected = selected,
        onClick = onClick,
        headlineContent = headlineContent,
        modifier = modifier.onFocusChanged { onPressedChange(it.isFocused) },
        leadingContent = { leadingContent() },
        trailingContent = trailingContent,
        colors = ListItemDefaults.colors(containerColor = containerColor, contentColor = contentColor),
    )
}
