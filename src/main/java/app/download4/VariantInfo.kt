/*
 * Describes one variant by its URL; mimeType defaults to empty and the other details stay null
 * when unknown.
 */
package app.download4

import java.time.Duration

data class VariantInfo(
    val url: String,
    val duration: Duration? = null,
    val mimeType: String = "",
    val width: Int? = null,
    val height: Int? = null,
    val bitrate: Int? = null,
    val averageBitrate: Int? = null,
    val codecs: String? = null,
    val debug: String? = null,
)
