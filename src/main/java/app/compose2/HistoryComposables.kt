package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.history.HistoryRepository
import app.db.entity.HistoryEntry
import app.ui10.PressableListItem

@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    item: HistoryEntry,
    expanded: Boolean,
    onClick: () -> Unit,
    historyLoader: HistoryViewModel,
    onDeleted: () -> Unit = {}
) {
    // This flag is set through onRemoved, so the row disappears at once without waiting for the
    // list to reload.
    var isDeleted by remember { mutableStateOf(false) }
    // A removed entry renders nothing
    if (isDeleted) {
        return
    }
    val hapticFeedback = v2.p1_2.i.current
    var isPressed by remember { mutableStateOf(false) }
    val contentColor = if (isPressed) c2.u_2.b else MaterialTheme.colorScheme.k()
    PressableListItem(
        modifier = modifier,
        onClick = onClick,
        selected = selected,
        headlineContent = { HistoryItemContent(item, expanded, contentColor) },
        leadingContent = { HistoryItemIcon(item, contentColor) },
        trailingContent = {
            HistoryItemActions(
                contentColor,
                hapticFeedback,
                historyLoader,
                item,
                onDeleted,
                onRemoved = { isDeleted = true }
            )
        },
        containerColor = c2.u_2.k,
        contentColor = MaterialTheme.colorScheme.k(),
        onPressedChange = { isPressed = it }
    )
}

@Composable
fun rememberHistoryLoader(historyRep: HistoryRepository): HistoryViewModel {
    val scope = rememberCoroutineScope()
    // The loader is created once and bound to this composition's scope, so its coroutines are
    // cancelled when the caller leaves composition.
    return remember { HistoryViewModel(historyRep, scope) }
}
