package app.browser.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The browser's status messages: each message is listed under a new id,
 * and a shown message is hidden four seconds later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageQueueTest {
    @Suppress("UNCHECKED_CAST")
    private fun MessageQueue.shown() = messages.value as List<TabRequest>

    @Test
    fun messageIsHiddenAfterFourSeconds() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val queue = MessageQueue(scope)
        try {
            queue.addMessage("Saved")
            assertEquals(listOf("Saved"), queue.shown().map { it.url })
            queue.shown()[0].visible.value = true // the screen shows it

            queue.addMessage("Copied")
            assertEquals(listOf(1, 2), queue.shown().map { it.tabId })
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            assertEquals(false, queue.shown()[0].visible.value)
        } finally {
            scope.cancel()
        }
    }
}
