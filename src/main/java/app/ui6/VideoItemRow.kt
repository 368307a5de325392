package app.ui6

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.db.entity.Video
import apk.install.ApkInstallUtils
import app.feedback.ConfirmationDialog
import components.SelectableListItem

// The video list row, moved out of VideoComposables.kt so the video card's callers do not wait on
// its slot contents.

@Composable
fun VideoItemRow(
    item: Video,
    selected: Boolean,
    onClick: () -> Unit,
    toggleFavorite: () -> Unit,
    onDelete: () -> Unit
) {
    val removed = remember { mutableStateOf(false) }
    if (removed.value) return
    val expanded = remember { mutableStateOf(false) }
    val host = remember(item.sourceUrl, item.videoUrl) {
        val url = item.sourceUrl ?: item.videoUrl
        if (url == null) "" else ApkInstallUtils.getHostFromUrl(url)
    }
    // One focus flag is shared by the thumbnail and the action slots, so both react to the row's
    // focus.
    val focused = remember { mutableStateOf(false) }
    SelectableListItem(
        modifier = Modifier.padding(4.dp),
        onClick = onClick,
        selected = selected,
        leadingContent = { ItemThumbnailContent(item, focused) },
        headlineContent = { Text(item.title); Text(host) },
        supportingContent = { ItemSupportingContent(item) },
        trailingContent = { ItemActionsContent(focused, toggleFavorite, item, expanded) },
        onFocusChange = { focused.value = it },
        focusedScale = 1f,
        pressedScale = 1f
    )
    // Deletion runs only on confirm. Dismissing just closes the dialog.
    if (expanded.value) {
        ConfirmationDialog(
            onDismissRequest = { expanded.value = false },
            onConfirm = {
                expanded.value = false
                onDelete()
            }
        )
    }
}
