package app.loading.progress

/**
 * The cursor's move queue: the time of the last move, the scope flushes run in, the running move
 * job (cache) and its direction (lock), and the pending flush (state). (The no-argument role of the
 * merged app.ui.DelayedActionQueue, moved into its own class.)
 */
class CursorMoveQueue {
    var startTime: Long = 0
    var handlerHolder: Any? = null
    var cache: Any? = null
    var lock: Any? = null
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun scheduleFlush() {
        // Waits out the rest of 500 ms since startTime. For example, a start 120 ms ago gives a
        // 380 ms delay. Once it has elapsed, cache is completed and cache and lock are cleared.
        val delay = 500L - (System.currentTimeMillis() - startTime)
        if (delay > 0L) {

            state = fs.c0_2.C(
                handlerHolder as ks.d_2?,
                null,
                null,
                CursorMoveFlush(delay, this) as Function2<*, *, *>, 3
            )
        } else {
            (cache as kotlinx.coroutines.Job?)?.cancel(null)
            cache = null
            lock = null
        }
    }
}
