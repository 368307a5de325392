package app.history

import app.db.entity.HistoryEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Removes one history entry: the repository's delete of that row by id (ClearHistoryCoroutine case
 * 0, which also drops the cached first page) runs on the repository's IO scope. Kind 12 of the
 * R8-merged textinput.SwitchFunction (the history loader's refresher), which hands it on; its body
 * is written from its callers (the loader calls it with the entry the user removes).
 */
class HistoryEntryRemover(val repository: HistoryRepository) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val entry = p1 as HistoryEntry
        repository.scope.launch(
            block = ClearHistoryCoroutine(entry.id, repository, null) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }
}
