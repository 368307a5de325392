/*
 * Pairs a video resolution with its size as two integers.
 */
package app.exoplayer

data class AvailableResolution(
	val resolution: VideoResolution,
	val size: Pair<Int, Int>
)
