package app.async

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.download3.ActiveDownloads

/**
 * Sets the download queue count: active downloads plus the extra count.
 * (Body of the merged app.async.SuspendTask, kind 5, moved into its own class.)
 */
class DownloadQueueCountTask(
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
        val progressState = arg1 as MutableIntState
        val listState = arg2 as MutableState<Boolean>
        val countState = arg3 as MutableState<Int>
        // The count is active downloads plus the extra count, e.g. 2 active + 3 = 5.
        // listState is set true when the count is positive but is never reset to false
        // here.
        val totalQueueSize = ActiveDownloads.activeDownloads.value.size + countState.value
        progressState.intValue = totalQueueSize
        val currentIndex = progressState.intValue
        if (currentIndex > 0) {
            listState.value = true
        }
        return Unit
    }
}
