package app.compose2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The history loader's first load, launched on the IO dispatcher when the loader is made: reads the
 * first page (offset 0, 20 entries, the page the repository caches) and shows it on the main thread
 * (HistoryPageApply). Kind 3 of the R8-merged app.callbacks.CoroutineTask, whose body is not in the
 * tree; written from its caller (HistoryViewModel) and the page step it hands on to.
 */
class HistoryLoadTask(val historyViewModel: HistoryViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val page = historyViewModel.pageLoader(0, PAGE_SIZE)
        withContext(Dispatchers.Main) { HistoryPageApply(historyViewModel, page).invoke() }
        return Unit
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
