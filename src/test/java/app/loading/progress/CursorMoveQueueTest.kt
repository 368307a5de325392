package app.loading.progress

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cursor's key-repeat move job ends 500 ms after the last move: at once when that is past. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CursorMoveQueueTest {
    @Test
    fun flushEndsTheMoveJobOnceTheHoldTimeIsOver() = runBlocking {
        val queue = CursorMoveQueue()
        queue.handlerHolder = CoroutineScope(coroutineContext)
        val late = Job().also { queue.cache = it; queue.lock = "RIGHT" }
        queue.startTime = System.currentTimeMillis() - 600
        queue.scheduleFlush()
        assertTrue(late.isCancelled)
        assertNull(queue.cache)

        val running = Job().also { queue.cache = it; queue.lock = "LEFT" }
        queue.startTime = System.currentTimeMillis()
        queue.scheduleFlush()
        (queue.state as Job).join()
        assertTrue(running.isCancelled)
        assertNull(queue.lock)
    }
}
