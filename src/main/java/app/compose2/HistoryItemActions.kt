package app.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import app.db.entity.HistoryEntry
import com.mivodex.zeus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The history row's leading icon and its remove button, written from the row (HistoryScreen in
// HistoryComposables.kt) and the remove step its lowered form launches (WhaleLoadAction's last
// case, SuspendTaskContinuation case 16).

@Composable
fun HistoryItemIcon(item: HistoryEntry, contentColor: Color) {
    Icon(imageVector = Icons.Filled.History, contentDescription = null, tint = contentColor)
}

/**
 * Removes the entry: focus moves to the next row (or the one above when there is none), the row
 * hides at once, its id joins the loader's removed ids so the list skips it, and the delete runs on
 * the loader's scope in the IO dispatcher; onDeleted is called without waiting for it.
 */
@Composable
fun HistoryItemActions(
    contentColor: Color,
    focusManager: FocusManager,
    historyLoader: HistoryViewModel,
    item: HistoryEntry,
    onDeleted: () -> Unit,
    onRemoved: () -> Unit,
) {
    IconButton(onClick = {
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.moveFocus(FocusDirection.Up)
        }
        onRemoved()
        historyLoader.selectedItems.add(historyLoader.mapper.invoke(item))
        historyLoader.scope.launch(Dispatchers.IO) { historyLoader.refresher.invoke(item) }
        onDeleted()
    }) {
        Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = contentColor)
    }
}
