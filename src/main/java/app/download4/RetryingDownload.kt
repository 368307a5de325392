/*
 * Downloads url into dst through HttpDownloader, waits a fixed delay between failed attempts, and
 * on success returns the same dst File it was given.
 */
package app.download4

import kotlinx.coroutines.delay
import app.core.Logger2
import java.io.File
import java.time.Duration

// Up to 3 attempts; only DownloadException is retried
public suspend fun retryingDownload(
    url: String,
    headers: Map<String, String>,
    dst: File,
    connTimeout: Duration,
    delayBetweenAttempts: Duration,
): File {
    var lastEx: DownloadException? = null
    var attempt: Int = 1

    while (true) {
        try {
            HttpDownloader.downloadTo(url, headers, dst, connTimeout)
            return dst
        } catch (nonRetryable: VideoLoadException) {
            Logger2.e("HttpDownloader", "Non-retryable error for $url: ${nonRetryable.message}", null)
            throw nonRetryable
        } catch (retryable: DownloadException) {
            lastEx = retryable
        }

        // Three attempts means at most two delays before the last failure is thrown.
        if (attempt == 3) {
            break
        }
        delay(delayBetweenAttempts.toMillis())

        attempt++
    }

    throw (if (lastEx != null) lastEx else DownloadException("Unknown error after 3 attempts", null))
}
