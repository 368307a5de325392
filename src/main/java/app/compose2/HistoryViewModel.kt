package app.compose2

import app.callbacks.CoroutineTask
import app.db.entity.HistoryEntry
import app.history.HistoryRepository
import app.history.InitLambda
import textinput.SwitchFunction

class HistoryViewModel(
    historyRep: HistoryRepository,
    coroutineScope: fs.a0_2
) {
    val scope: fs.a0_2 = coroutineScope
    val mapper: MultiFunction
    val pageLoader: suspend (Int, Int) -> List<HistoryEntry>
    val refresher: SwitchFunction
    val paginator: InitLambda
    val loadingState = i1.b_2.x(false)
    val uiState = i1.b_2.x(vo.v_2.f)
    /**
     * Keeps insertion order and ignores duplicates.
     */
    val selection = LinkedHashSet<Any?>()

    init {
        // Kind 0 maps a history entry to its id.
        mapper = MultiFunction(0)
        // Offset and batch size pass straight through to the repository.
        @Suppress("UNCHECKED_CAST")
        pageLoader = { offset, batchSize -> historyRep.getHistory(offset, batchSize) as List<HistoryEntry> }
        refresher = SwitchFunction(12, historyRep)
        paginator = InitLambda(historyRep, 1)
        val dispatcher = fs.n0_2.a
        val io = ms.d_2.f
        val task = CoroutineTask(this, null, 3)
        // The task launches on the given scope with the io context as soon as the model is
        // constructed.
        fs.c0_2.C(coroutineScope, io, null, task, 2)
    }

    val ownerScope: fs.a0_2 = coroutineScope
}
