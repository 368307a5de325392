/*
 * Describes a download to start, with headers, MIME type and length defaults.
 */
package app.download3

data class DownloadRequest(
    val url: String,
    val fileName: String?,
    val headers: Map<String, String> = emptyMap(),
    val mimeType: String = "*/*",
    val contentLength: Long = 0L
)
