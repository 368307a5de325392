/*
 * Describes a video and converts it into a MediaInfo protobuf message.
 */
package app.remote

import app.browser3.MediaInfo

data class RemoteVideo(
    val url: String,
    val mimeType: String?,
    val headers: Map<String, String>,
    val title: String?,
    val thumbnailUrl: String?,
    val sourceUrl: String?,
    val durationMs: Long,
) {
    /**
     * Copies every field into a MediaInfo builder, writing each null string as "" because protobuf
     * setters reject null. As a result, a null title and an empty title encode the same way.
     */
    fun toProtobuf(): MediaInfo {
        return MediaInfo.newBuilder().also {
            it.setUrl(url)
            it.setMimeType(mimeType ?: "")
            it.putAllHeaders(headers)
            it.setTitle(title ?: "")
            it.setThumbnailUrl(thumbnailUrl ?: "")
            it.setSourceUrl(sourceUrl ?: "")
            it.setDurationMs(durationMs)
        }.build() as MediaInfo
    }
}
