/*
 * Route holding a video URL, its request headers and optional playback details such as a seek
 * position.
 */
package app.nav

import java.time.Duration

data class OpenVideoPlayer(
    val title: String?,
    val url: String,
    val headers: Map<String, String>,
    val mimeType: String?,
    val seekTo: Duration?,
    val sourceUrl: String?,
    val thumbnailUrl: String?,
) : Route()
