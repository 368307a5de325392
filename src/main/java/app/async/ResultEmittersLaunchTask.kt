package app.async

import app.callbacks.ResultEmitter
import app.callbacks.ResultHolder
import app.observers.ObserverHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Starts the two result emitters undispatched; yields the second Job.
 * (Body of the merged app.async.SuspendTask, kind 18, moved into its own class.)
 */
class ResultEmittersLaunchTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        // The invoking receiver stands for the first argument.
        return ResultEmittersLaunchTask(receiver, arg2, arg3).run()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val flow = arg1 as CoroutineScope
        // UNDISPATCHED runs each emitter on the calling thread up to its first suspension
        // before launch returns. So emitter 1 has started before emitter 2 is launched.
        val startFlow = CoroutineStart.UNDISPATCHED
        val callback = arg2 as ObserverHolder
        val state = arg3 as ResultHolder
        flow.launch(start = startFlow, block = ResultEmitter(callback, state, null, 1))
        return flow.launch(start = startFlow, block = ResultEmitter(callback, state, null, 2))
    }
}
