package sessions

import analytics.AppStartTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the app goes to the background (kind 12): adds the time since the session was
 * resumed to today's and the total screen time.
 */
class SessionTask(val session: AppStartTracker, val completion: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.addScreenTime(System.currentTimeMillis())
    }
}
