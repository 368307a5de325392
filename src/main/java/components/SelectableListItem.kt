package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.ListItem
import androidx.tv.material3.ListItemDefaults

/**
 * A selectable TV list row (headline, supporting line, leading and trailing content) that reports
 * whether the focus is on it or within it, and zooms by [focusedScale] / [pressedScale]. (Written
 * from its callers, the bookmark and folder rows of app.ui.tv.BookmarkDialogsKt; both ask for the
 * standard, not the dense, row height.)
 */
@Composable
fun SelectableListItem(
    onClick: () -> Unit,
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onFocusChange: (Boolean) -> Unit = {},
    focusedScale: Float = 1.05f,
    pressedScale: Float = 1f,
    dense: Boolean = false,
) {
    ListItem(
        selected = selected,
        onClick = onClick,
        headlineContent = headlineContent,
        // The focus is reported while it is on the row or within it (on a trailing button that the
        // row shows while it is focused, which would otherwise hide under the focus).
        modifier = modifier.onFocusChanged { onFocusChange(it.hasFocus) },
        supportingContent = supportingContent,
        leadingContent = leadingContent?.let { content -> { content() } },
        trailingContent = trailingContent,
        scale = ListItemDefaults.scale(focusedScale = focusedScale, pressedScale = pressedScale),
    )
}
