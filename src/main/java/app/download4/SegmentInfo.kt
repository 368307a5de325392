package app.download4

/** One media segment: its URL, duration in microseconds and file extension. */
data class SegmentInfo(
    val url: String,
    val durationUs: Long,
    val extension: String,
)
