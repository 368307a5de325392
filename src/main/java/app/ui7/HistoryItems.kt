package app.ui7

import androidx.compose.foundation.lazy.LazyListScope
import app.compose2.HistoryViewModel

/**
 * The history list's rows: one item per loaded entry, keyed by the entry's id, each drawn by
 * HistoryRowContent (a date header where a day starts, then the row). The list is read once, so
 * count and keys come from the same snapshot. Written from its caller (HistoryScreen) and the
 * lowered list body beside it (app.browser.ui2.ActionHandler kind 13, which also adds a header).
 */
fun LazyListScope.historyItems(history: HistoryViewModel, onOpen: (String) -> Unit) {
    val entries = history.uiState.value as List<*>
    val onItemClick: (Any?) -> Unit = { url -> onOpen(url as String) }
    (this as i0.g_2).o(
        entries.size,
        { index: Int -> history.mapper.invoke(entries[index]) },
        { _: Int -> null },
        HistoryRowContent(entries, entries, history, onItemClick, history),
    )
}
