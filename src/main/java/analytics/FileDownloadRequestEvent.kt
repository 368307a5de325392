/*
 * Builds a file_download_request browser event from a DownloadRequest. Its file name, MIME type,
 * extension and content length are read once at construction and sent as params next to the source
 * URL and host.
 */
package analytics

import app.browser.BrowserEvent
import app.download3.DownloadRequest

/**
 * Extension is text after the last dot: "report.pdf" gives "pdf", "a.tar.gz" gives "gz", no dot
 * gives "", no file name gives null.
 */
class FileDownloadRequestEvent(
    val sourceUrl: String,
    val host: String,
    val request: DownloadRequest,
) : BrowserEvent(
    "file_download_request",
    4,
    mapOf(
        "source_url" to sourceUrl,
        "host" to host,
        "file_name" to request.fileName,
        "mimeType" to request.mimeType,
        "extension" to request.fileName?.substringAfterLast('.', ""),
        "content_length" to request.contentLength
    ),
) {

    /**
     * Equality compares source URL, host and the request through DownloadRequest's own equals, not
     * through the params map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDownloadRequestEvent) return false
        if (sourceUrl != other.sourceUrl) return false
        if (host != other.host) return false
        if (request != other.request) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31 in the same field order as equals, so equal events
     * always hash alike.
     */
    override fun hashCode(): Int = (sourceUrl.hashCode() * 31 + host.hashCode()) * 31 + request.hashCode()

    override fun toString(): String =
        "FileDownloadRequest(sourceUrl=$sourceUrl, host=$host, request=$request)"
}
