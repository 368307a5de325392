/*
 * Carries a detected video source together with its source string and tab id.
 */
package app.video

data class VideoFound(
    val source: String,
    val video: VideoSource,
    val tabId: Int,
)
