@file:JvmName("HistoryComposables")

package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.history.HistoryRepository
import app.db.entity.HistoryEntry
import app.ui10.PressableListItem

// One history row. Its callers (the history list's row content and this row's restart lambda,
// ContentBinder) name it HistoryScreen and pass the composer, changed and default flags of the
// lowered call form; a null modifier or onDeleted stands for the default. The callbacks are
// taken as () -> Any?, the type the lowered (Java) callers hold them in.
@Composable
fun HistoryScreen(
    modifier: Modifier?,
    selected: Boolean,
    item: HistoryEntry,
    expanded: Boolean,
    onClick: () -> Any?,
    historyLoader: HistoryViewModel,
    onDeleted: (() -> Any?)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // This flag is set through onRemoved, so the row disappears at once without waiting for the
    // list to reload.
    var isDeleted by remember { mutableStateOf(false) }
    // A removed entry renders nothing
    if (isDeleted) {
        return
    }
    // The focus manager: removing a row moves focus to the next one.
    val focusManager = v2.p1_2.i.current
    var isPressed by remember { mutableStateOf(false) }
    val contentColor = if (isPressed) Color(c2.u_2.b) else MaterialTheme.colorScheme.k()
    PressableListItem(
        modifier = modifier ?: Modifier,
        onClick = { onClick() },
        selected = selected,
        headlineContent = { HistoryItemContent(item, expanded, contentColor) },
        leadingContent = { HistoryItemIcon(item, contentColor) },
        trailingContent = {
            HistoryItemActions(
                contentColor,
                focusManager,
                historyLoader,
                item,
                { onDeleted?.invoke() },
                onRemoved = { isDeleted = true }
            )
        },
        containerColor = Color(c2.u_2.k),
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
