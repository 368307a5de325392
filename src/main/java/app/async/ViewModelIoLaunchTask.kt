package app.async

import androidx.compose.runtime.MutableState
import app.main.ZeusAppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the video source hosts load (measurement.VideoHostsLoadTask) for the view model on the
 * IO dispatcher.
 * (Body of the merged app.async.SuspendTask, kind 6, moved into its own class.)
 */
class ViewModelIoLaunchTask(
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
        scope.launch(Dispatchers.IO, block = app.measurement.VideoHostsLoadTask(arg2 as ZeusAppViewModel, arg3 as MutableState<Any?>))
        return Unit
    }
}
