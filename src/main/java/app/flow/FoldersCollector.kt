package app.flow

import app.folders.FolderFormModel
import app.ui.tv.BookmarksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Hands each list of folders to the bookmarks view model, on the main thread.
 * (Body of the merged app.flow.ActionCollector, kind 1, moved into its own class; ActionCollector
 * hands kind 1 on.)
 */
class FoldersCollector(val target: BookmarksViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        // The block runs on the main thread, and emit suspends until it finishes.
        withContext(
            Dispatchers.Main,
            FolderFormModel(target, items, null, 5) as suspend CoroutineScope.() -> Any?
        )
    }
}
