package app.folders

import app.ui.tv.BookmarksViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a loaded list of folders into the bookmarks view model and ends its loading state.
 * (Written from its caller, app.flow.FoldersCollector, which runs it as kind 5 on the main thread
 * for each list the repository delivers.)
 */
class FolderFormModel(
    val viewModel: BookmarksViewModel,
    val items: List<*>,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.folders.value = items
        viewModel.isLoading.value = false
        return Unit
    }
}
