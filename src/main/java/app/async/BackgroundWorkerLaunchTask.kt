package app.async

import android.content.Context
import androidx.compose.runtime.MutableState
import app.background.RemoteQrCodeBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the remote's QR code block (BackgroundWorker kind 1, now RemoteQrCodeBlock) on the IO dispatcher.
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
        scope.launch(Dispatchers.IO, block = RemoteQrCodeBlock(arg2 as Context, arg3 as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
