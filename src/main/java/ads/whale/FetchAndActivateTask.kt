package ads.whale

import app.config.RemoteConfigRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The remote config's fetch: asks the config to refresh and answers whether an activated config
 * is in place afterwards.
 */
class FetchAndActivateTask(val repository: RemoteConfigRepository, val completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val handler = repository.firebaseConfig.f
        handler.refresh()
        return handler.c.c() != null
    }
}
