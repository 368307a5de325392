package app.history

import app.core3.ImageRequester
import kotlinx.coroutines.CoroutineScope

/** Stores the video recommendations left after a delete (variant 3 of app.async.SuspendTask, which hands it here). */
class RecommendationsSave(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    // The invoking receiver (the scope) takes arg1's place, as SuspendTask does for variant 3.
    override suspend fun invoke(receiver: Any?): Any? {
        RecommendationsSave(receiver, arg2, arg3).run()
        return Unit
    }

    fun run(): Any? {
        val scope = arg1 as CoroutineScope
        val imageRequest = arg2 as ImageRequester
        val targetView = arg3
        runCatching {
            imageRequest.request(targetView)
        }
        return Unit
    }
}
