package app.exoplayer

import app.core.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The player's buffering counters (kind "mode 2" of the merged app.download4.VideoDownloadManager,
 * moved here with endBuffering and getRebufferingTime): how often and how long the player buffered,
 * the first buffering, the buffering after seeks, and the spontaneous rebuffers.
 */
class BufferingTracker {
    val bufferingCount = MutableStateFlow(0)
    val seekCount = MutableStateFlow(0)
    val rebufferCount = MutableStateFlow(0)
    val initialBufferingMs = MutableStateFlow<Long?>(null)
    val bufferingDurationMs = MutableStateFlow(0L)
    val seekBufferingMs = MutableStateFlow(0L)
    var bufferingStart: Long? = null
    var seekStart: Long? = null

    /**
     * Does nothing unless bufferingStart was set. The first buffering period becomes the initial
     * time. Periods that start while seekStart is set add to seek time. Every other period counts
     * as one rebuffer.
     */
    fun endBuffering() {
        val initialBuffering = initialBufferingMs
        val totalBuffering = bufferingDurationMs
        val start = bufferingStart
        if (start != null) {
            val duration = System.currentTimeMillis() - start
            // Every period adds to the total, whichever bucket it also goes to.
            totalBuffering.update { it + duration }
            if (initialBuffering.value == null) {
                initialBuffering.value = duration
            } else if (seekStart != null) {
                val seekBuffering = seekBufferingMs
                seekBuffering.update { it + duration }
            } else {
                val rebufferCount = rebufferCount
                rebufferCount.update { it + 1 }
            }
            // Both markers are cleared so the same period cannot be counted twice.
            bufferingStart = null
            seekStart = null
            val total = totalBuffering.value
            val count = bufferingCount.value
            val loggedStart = start
            Logger2.e(
                "BufferingTracking",
                "Buffering ended. Total time: " + total + " ms, Count: " + count + ", start: " + loggedStart,
                null
            )
        }
    }

    /**
     * Total minus initial minus seek time. For example, 5000 - 1200 - 800 gives 3000 ms. A
     * negative result is clamped to 0.
     */
    fun getRebufferingTime(): Long {
        val total = bufferingDurationMs.value
        val seekBuffering = seekBufferingMs.value
        val initial = initialBufferingMs.value
        val rebuffering = total - (initial ?: 0L) - seekBuffering
        if (rebuffering < 0L) {
            return 0L
        }
        return rebuffering
    }
}
