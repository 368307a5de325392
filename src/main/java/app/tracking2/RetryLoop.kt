package app.tracking2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

class RetryLoop(private val config: AppTrackingClient) {

    // Flushes periodically; after a failed flush it waits with a doubling backoff capped at one minute.
    suspend fun run(scope: CoroutineScope) {
        var backoffMillis = 5000L
        while (scope.isActive) {
            // Every cycle waits this interval first, so a failure costs interval plus backoff.
            delay(config.timeoutSeconds * 1000L)
            val sent = config.lock.withLock {
                config.flushEvents()
            }
            if (sent) {
                backoffMillis = 5000L
            } else {
                delay(backoffMillis)
                // Failed waits run 5, 10, 20, 40 and 60 seconds, then stay at 60 until a send
                // succeeds.
                backoffMillis *= 2
                if (backoffMillis > 60000L) backoffMillis = 60000L
            }
        }
    }
}
