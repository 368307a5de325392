package app.exoplayer

/**
 * Pairs a VideoResolution with the original size as an Int pair.
 */
data class AvailableResolution(
	val videoResolution: VideoResolution,
	val originalResolution: Pair<Int, Int>
)
