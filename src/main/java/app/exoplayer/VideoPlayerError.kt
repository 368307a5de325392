/*
 * Snapshot of a playback failure: whether playback had started, seconds until the error, source
 * and video URLs, the ExoPlayer error code, HTTP response details, format and decoder data, and
 * local, encryption and proxy flags.
 */
package app.exoplayer

data class VideoPlayerError(
	val playerStarted: Boolean,
	val errorAfterSecs: Long,
	val sourceHost: String?,
	val sourceUrl: String?,
	val videoUrlHost: String,
	val videoUrl: String,
	val exoplayerErrorCode: Int,
	val responseStatusCode: Int?,
	val responseMessage: String?,
	val message: String,
	val mimeType: String,
	val headers: Map<String, String>,
	val width: Int?,
	val height: Int?,
	val durationSeconds: Long?,
	val isLocalFile: Boolean,
	val encrypted: Boolean,
	val usingProxy: Boolean,
	val codecs: String?,
	val sampleMimeType: String?,
	val decoderName: String?,
	val hardwareDecoder: Boolean?
)
