package flush

import app.tracking2.AppTrackingClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Launched when the app goes to the background: sends the queued tracking events. */
class FlushTask(val client: AppTrackingClient, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.lock.withLock { client.flushEvents() }
    }
}
