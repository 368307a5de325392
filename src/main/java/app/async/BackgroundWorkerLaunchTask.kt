package app.async

import android.content.Context
import androidx.compose.runtime.MutableState
import app.background.BackgroundWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the background worker (kind 1) on the IO dispatcher.
 * (Body of the merged app.async.SuspendTask, kind 4, moved into its own class.)
 */
class BackgroundWorkerLaunchTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val scope = arg1 as CoroutineScope
        scope.launch(Dispatchers.IO, block = BackgroundWorker(arg2 as Context, arg3 as MutableState<*>, null, 1))
        return Unit
    }
}
