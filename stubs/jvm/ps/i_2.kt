// Hand-on for kotlinx.coroutines.sync.SemaphoreImpl under R8's name ps.i_2: a Semaphore that hands on
// to the real one; a() is acquire, d() is release.
package ps

import kotlinx.coroutines.sync.Semaphore

class i_2(permits: Int, acquiredPermits: Int) : Semaphore by Semaphore(permits, acquiredPermits) {
    suspend fun a() = acquire()

    fun d() = release()
}
