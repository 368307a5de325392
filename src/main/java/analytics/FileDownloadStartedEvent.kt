/*
 * Builds a file_download_started browser event for a DownloadRequest. It takes the request's file
 * name, MIME type, extension and content length into params at construction, together with the
 * source URL and host.
 */
package analytics

import app.browser.BrowserEvent
import app.download3.DownloadRequest

/**
 * Extension takes what follows the last dot; "setup" or "file." both yield an empty string, and
 * no file name gives null.
 */
class FileDownloadStartedEvent(
    val sourceUrl: String,
    val host: String,
    val request: DownloadRequest
) : BrowserEvent(
    "file_download_started",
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
     * Two events match only when source URL, host and request are all equal, with the request
     * compared by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDownloadStartedEvent) return false
        if (sourceUrl != other.sourceUrl) return false
        if (host != other.host) return false
        if (request != other.request) return false
        return true
    }

    /**
     * Computes (sourceUrl * 31 + host) * 31 + request, following the field order of equals.
     */
    override fun hashCode(): Int = (sourceUrl.hashCode() * 31 + host.hashCode()) * 31 + request.hashCode()

    override fun toString(): String =
        "FileDownloadStarted(sourceUrl=$sourceUrl, host=$host, request=$request)"
}
