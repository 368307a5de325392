package app.ui.content2

import androidx.compose.runtime.MutableState
import app.history.HistoryRepository
import app.ui.blocks.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirms a delete: runs the repository task for the text on the IO dispatcher and clears the
 * pending value at once.
 * (Kind 1 of the R8-merged app.ui.content2.ActionCallback, moved into its own class; the hub hands
 * it on.)
 */
@Suppress("UNCHECKED_CAST")
class HistoryDeleteAction(
    private val state: Any?,
    private val callback: Any?,
    private val flag: Any?,
    private val extra: Any?,
    private val info: Any?,
    private val source: Any?
) : () -> Unit {

    /**
     * Stores onResult in state, pending in callback, progress in flag, scope in extra, repository
     * in info and text in source.
     */
    constructor(
        scope: CoroutineScope,
        pending: MutableState<*>,
        repository: HistoryRepository,
        text: String,
        onResult: Function1<*, *>,
        progress: MutableState<*>
    ) : this(onResult, pending, progress, scope, repository, text)

    override fun invoke() {
        val pending = callback as MutableState<Any?>
        (extra as CoroutineScope).launch(
            Dispatchers.IO,
            block = BackgroundTask(
                info as HistoryRepository,
                source as String,
                state as Function1<*, *>,
                flag as MutableState<*>,
                null,
                5
            ) as suspend CoroutineScope.() -> Unit
        )
        // launch returns without waiting, so pending is cleared while BackgroundTask may
        // still be running.
        pending.value = null
    }
}
