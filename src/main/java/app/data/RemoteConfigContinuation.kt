package app.data

import app.core.Logger2
import app.main.MainActivity2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched on every resume of the main activity: fetches and activates the remote config. */
class RemoteConfigContinuation(val activity: MainActivity2, val completion: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.requireViewModel().firebaseConfig.fetchAndActivate()
        } catch (e: Exception) {
            Logger2.e("RemoteConfig", "fetch on resume: ", e)
        }
    }
}
