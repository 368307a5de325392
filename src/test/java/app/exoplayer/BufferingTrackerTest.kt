package app.exoplayer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BufferingTrackerTest {
    @Test
    fun firstPeriodIsInitialSeekPeriodsApartOthersAreRebuffers() {
        val tracker = BufferingTracker()
        val now = System.currentTimeMillis()
        tracker.bufferingStart = now - 1000
        tracker.endBuffering()
        tracker.bufferingStart = now - 500
        tracker.seekStart = now - 600
        tracker.endBuffering()
        tracker.bufferingStart = now - 300
        tracker.endBuffering()
        tracker.endBuffering()  // nothing open: no change

        assertEquals(1, tracker.rebufferCount.value)
        assertEquals(null, tracker.seekStart)
        val initial = tracker.initialBufferingMs.value!!
        val seek = tracker.seekBufferingMs.value
        assertEquals(tracker.bufferingDurationMs.value - initial - seek, tracker.getRebufferingTime())
        assertEquals(true, initial >= 1000 && seek >= 500 && tracker.getRebufferingTime() >= 300)
    }
}
