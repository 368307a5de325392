package app.async

import app.main.ZeusAppViewModel
import app.tasks.TextTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the text task for the view model on the IO dispatcher.
 * (Body of the merged app.async.SuspendTask, kind 26, moved into its own class.)
 */
class TextTaskLaunch(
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
        scope.launch(Dispatchers.IO, block = TextTask(arg2 as String, arg3 as ZeusAppViewModel, null))
        return Unit
    }
}
