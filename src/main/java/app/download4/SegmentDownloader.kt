package app.download4

import app.core.Logger2
import app.progress.DownloadProgress
import java.io.File
import java.time.Duration
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

class SegmentDownloader(val segmentIndex: Int, val playlist: HlsMediaOption, val segment: SegmentInfo, val headers: Map<String, String>, val outputFile: File, val completedCount: Ref.IntRef, val downloadedBytes: Ref.LongRef, val progress: DownloadProgress, val semaphore: Semaphore) {

    /**
     * Shared counters give progress as completed / total. For example, 3 of 12 segments gives
     * 0.25. Errors are reported to progress, then rethrown.
     */
    suspend fun downloadSegment(): File {
        val segments = playlist.segments
        val url = segment.url
        val output = outputFile
        try {
            Logger2.d("CustomVideoDownloader", "Downloading segment: (${segmentIndex + 1}/${segments.size}) $segment", null)
            val timeout = Duration.ofSeconds(60)
            HttpDownloader.downloadSuspend(url, headers, output, timeout)
            completedCount.element++
            downloadedBytes.element += output.length()
            progress.onProgress(
                completedCount.element.toFloat() / segments.size,
                downloadedBytes.element
            )
            return output
        } catch (e: Exception) {
            Logger2.e("CustomVideoDownloader", "Error downloading segment: $url", e)
            progress.onError("Error downloading segment: $url")
            throw e
        } finally {
            // The caller must have taken a permit. It is given back on success and on failure, so
            // a failed segment never blocks the rest.
            semaphore.release()
        }
    }
}
