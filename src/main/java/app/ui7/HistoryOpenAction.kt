package app.ui7

import app.db.entity.HistoryEntry

/**
 * A history row's click: opens the entry's URL through the list's open callback. Kind 10 of the
 * R8-merged app.ui.ClickCallback (not in the tree), written from its caller (HistoryRowContent).
 */
class HistoryOpenAction(val onOpen: (Any?) -> Unit, val entry: HistoryEntry) : () -> Unit {
    override fun invoke() = onOpen(entry.url)
}
