/*
 * Builds the history state around one HistoryRepository. The repository feeds a page-loading
 * lambda, a HistoryEntryRemover and an InitLambda. The object also keeps two values created
 * through i1.b_2.x and an ordered set of selected items. When construction reaches the init block,
 * a HistoryLoadTask holding this instance is passed with the given coroutine scope to fs.c0_2.C.
 */
package app.compose2

import app.db.entity.HistoryEntry
import app.history.HistoryEntryRemover
import app.history.HistoryRepository
import app.history.InitLambda

class HistoryViewModel(
    historyRep: HistoryRepository,
    coroutineScope: fs.a0_2
) {
    val scope: fs.a0_2 = coroutineScope
    val mapper: HistoryEntryKey
    val pageLoader: suspend (Int, Int) -> List<HistoryEntry>
    val refresher: HistoryEntryRemover
    val paginator: InitLambda
    // Set once a page has been shown (HistoryPageApply).
    val hasMore = i1.b_2.x(false)
    val uiState = i1.b_2.x(vo.v_2.f)
    /**
     * Insertion-ordered and duplicate-free, so re-adding a selected item keeps its first position.
     */
    val selectedItems = LinkedHashSet<Any?>()

    init {
        // Maps a history entry to its id.
        mapper = HistoryEntryKey()
        @Suppress("UNCHECKED_CAST")
        pageLoader = { offset, batchSize -> historyRep.getHistory(offset, batchSize) as List<HistoryEntry> }
        refresher = HistoryEntryRemover(historyRep)
        paginator = InitLambda(historyRep, 1)
        val dispatcher = fs.n0_2.a
        val io = ms.d_2.f
        val task = HistoryLoadTask(this)
        @Suppress("UNCHECKED_CAST")
        fs.c0_2.C(coroutineScope, io, null, task as Function2<Any?, Any?, Any?>, 2)
    }

    val ownerScope: fs.a0_2 = coroutineScope
}
