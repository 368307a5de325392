package app.ui.tv

import app.flow.FoldersCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bookmarks view model's load (launched on Dispatchers.IO when the model is built): collects
 * every folder with its bookmarks from the repository and hands each list to the view model
 * (FoldersCollector). (Kind 7 of the R8-merged suspend lambda the view model named
 * actions.SearchAction; nothing in the tree shows its other kinds.)
 */
class FoldersLoadTask(
    val viewModel: BookmarksViewModel,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookmarksRepository.bookmarksDao.observeFoldersWithBookmarks().collect(FoldersCollector(viewModel))
    }
}
