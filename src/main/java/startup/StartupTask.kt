package startup

import app.core.Logger2
import app.main.getAppModule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's start-up work, started by App.onCreate. kind 1 runs on a background dispatcher and
 * builds the services whose creation reads files (the database, the ad blocker); kind 2 runs on
 * the main dispatcher and builds the tab manager, whose tabs are views.
 */
class StartupTask(val arity: Int, val kind: Int, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val module = getAppModule()
        try {
            when (kind) {
                1 -> {
                    module.database
                    module.adBlocker.value
                }
                else -> module.player
            }
        } catch (e: Exception) {
            Logger2.e("StartupTask", "kind $kind: ", e)
        }
    }
}
