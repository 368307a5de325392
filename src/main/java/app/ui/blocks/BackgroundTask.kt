package app.ui.blocks

import androidx.compose.runtime.MutableState
import app.history.HistoryRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suggestions bar's delete-host task (kind 5, the only kind its caller starts): removes the
 * host from the history, then hands the bar's current text to onResult so the suggestions are
 * asked for again without it.
 * Written from its caller, app.ui.content2.HistoryDeleteAction, which launches it on the IO
 * dispatcher.
 */
class BackgroundTask(
    val repository: HistoryRepository,
    val host: String,
    val onResult: Function1<*, *>,
    val text: MutableState<*>,
    completion: Continuation<Unit>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repository.deleteHostFromHistory(host)
        (onResult as (Any?) -> Any?).invoke(text.value)
    }
}
