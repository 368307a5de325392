package app.analytics

import analytics.ClickBuyLifetimeSubscriptionEvent
import app.home.ClickHistoryEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventCountsTest {
    // Counting runs on the IO pool; wait until the stored counts show it.
    private fun awaitCount(tracker: AnalyticsTracker, key: String, count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (tracker.getAllCounts()[key] != count && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(count, tracker.getAllCounts()[key])
    }

    @Test
    fun clicksAreCountedByEventAndKeptAcrossStarts() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = AnalyticsTracker(app)
        awaitCount(tracker, "app_starts", 1)
        tracker.onKeyClicked(ClickHistoryEvent.event.key)
        awaitCount(tracker, "home_history_click", 1)
        tracker.onKeyClicked(ClickHistoryEvent.event.key)
        awaitCount(tracker, "home_history_click", 2)
        // Keys without an event, and the lifetime purchase, are not counted.
        tracker.onKeyClicked(ClickBuyLifetimeSubscriptionEvent.INSTANCE.key)
        tracker.onKeyClicked("unknown")

        val next = AnalyticsTracker(app)
        awaitCount(next, "app_starts", 2)
        assertEquals(4, next.getAllCounts().values.sum())  // two starts, two history clicks
    }
}
