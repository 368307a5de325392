package app.loading.progress

/**
 * The cursor move queue's flush: waits the given time, then cancels the pending move job and
 * clears it and its direction. (Body of the merged ads.whale.SuspendStep, kind 5 and above, moved
 * into its own class; SuspendStep hands those kinds on to it.)
 */
class CursorMoveFlush(
    private val timeMillis: Long,
    private val captured: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val queue = captured as CursorMoveQueue
        kotlinx.coroutines.delay(timeMillis)
        val job: kotlinx.coroutines.Job? = queue.cache as kotlinx.coroutines.Job?
        if (job != null) {
            job.cancel(null)
        }
        // Both fields are cleared even when cache was already null, so the queue holds no
        // job afterwards.
        queue.cache = null
        queue.lock = null
        return Unit
    }
}
