package app.ui.blocks

import android.content.Context
import app.download3.DownloadState
import app.download4.CustomVideoDownloadJob
import app.download4.DownloadOption
import app.download4.SingleFileOption
import app.download4.VideoDownload
import app.download4.VideoDownloadManager
import app.download4.retryingDownload
import com.common.videofinder.VideoInfo
import download.DownloadContext
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The download of one video, launched on the download manager's scope by the download dialog's
 * button (written from that caller, ActionCallback kind 4): the video URL's option is fetched when
 * the dialog had none; a single file is fetched into the download's file (a server error is tried
 * again), an HLS playlist's segments by CustomVideoDownloadJob. A failure marks the download failed.
 */
class DownloadStartTask(
    private val option: DownloadOption?,
    private val videoInfo: VideoInfo,
    private val manager: VideoDownloadManager,
    private val context: Context,
    private val download: VideoDownload,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = DownloadContext(download, downloads.getInstance(), videoInfo, download.file)
        try {
            val option = option ?: DownloadOption.fetch(videoInfo)
            download.file.parentFile?.mkdirs()
            if (option is SingleFileOption) {
                download.status.value = DownloadState.Downloading
                retryingDownload(option.videoUrl, videoInfo.headers, download.file, Duration.ofSeconds(60), Duration.ofSeconds(2))
                job.onProgress(1f, download.file.length())
                download.status.value = DownloadState.Completed
            } else {
                with(CustomVideoDownloadJob(download.file, option, videoInfo.headers, job)) { scope.download() }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            job.onError(e.message ?: e.toString())
        }
    }

    companion object {
        /**
         * Where a video downloads: a folder of the manager's directory named by the SHA-256 of its
         * URL (the name VideoDownloadManager.deleteVideoFiles checks), holding video.m3u8 for an
         * HLS playlist (CustomVideoDownloadJob writes a playlist over its segments) or the single
         * file under its own extension (mp4 when its path has none).
         */
        fun outputFile(context: Context, manager: VideoDownloadManager, videoInfo: VideoInfo, option: DownloadOption?): File {
            val hash = MessageDigest.getInstance("SHA-256").digest(videoInfo.url.toByteArray()).joinToString("") { "%02x".format(it) }
            val extension = if (option is SingleFileOption) {
                android.net.Uri.parse(option.videoUrl).lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "mp4"
            } else {
                "m3u8"
            }
            return File(File(manager.getDownloadDir(context), hash), "video.$extension")
        }
    }
}
