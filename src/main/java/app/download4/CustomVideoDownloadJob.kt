/*
 * Downloads one video into outputFile, either by copying a single HTTP response straight to disk
 * or by resolving an HLS option to a media playlist and fetching its segments into a sibling
 * folder. The segments are then merged into one TS file or listed in a local m3u8 that points into
 * that folder, depending on the output file's extension. For HLS, the video is also recorded in
 * the repository before any segment is fetched. Progress is shared with the segment downloaders
 * through the context and two counters. Each successful path ends by setting the status to
 * Completed and sending a success event; some failures go through context.onError and the rest
 * throw.
 */
package app.download4

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.room.util.performBlocking
import app.database.VideoDaoAction
import app.download3.DownloadState
import download.DownloadContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.core.Logger2
import mappers.toVideo
import app.video.repository.VideosRepository
import urls.extractHost
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.time.Duration
import java.util.concurrent.Semaphore
import kotlin.math.ceil
import kotlin.jvm.internal.Ref

/**
 * One instance describes one download: the target file, the chosen source option, the request
 * headers, and the DownloadContext whose status, repository, tracker and error callback the
 * download updates.
 */
class CustomVideoDownloadJob(
    private val outputFile: File,
    private val option: DownloadOption,
    private val headers: Map<String, String>,
    private val context: DownloadContext,
) {

    /**
     * Being a member extension, this must be called with both the job and a CoroutineScope as
     * receivers; the scope is where the segment fetches are started with async.
     */
    suspend fun CoroutineScope.download() {
        val outputFileExtension = outputFile.extension
        // The output type comes from the extension alone and is checked before any network
        // request, so "clip.TS" is accepted while "clip.mp4" throws at once.
        val outputType = when {
            outputFileExtension.equals("ts", ignoreCase = true) -> OutputType.SingleTS
            outputFileExtension.equals("m3u8", ignoreCase = true) -> OutputType.MasterPlaylist
            else -> {
                throw Exception("Unsupported output file extension: $outputFileExtension")
            }
        }

        // The HLS branches yield a media playlist here, while the single-file branch finishes its
        // work and returns from the method inside the when.
        val playlist: HlsMediaOption = when (option) {
            is SingleFileOption -> {
                // The single-file branch streams the whole body to outputFile, with no segments
                // folder, no repository write and no Downloading status.
                val response = HttpDownloader
                    .fetchResponse(Uri.parse(option.videoUrl), headers = headers)
                if (!response.isSuccessful) {
                    Logger2.e(
                        "CustomVideoDownloader", "Failed to download video: ${response.message}"
                    )
                    context.onError("Failed to download video: ${response.message}")
                    response.close()
                    // This path returns before the status is set to Downloading and before any
                    // database or analytics updates; the one below completes on its own.
                    return
                }
                // A successful response with no body throws instead of reporting through
                // context.onError.
                val inputStream =
                    response.body?.byteStream() ?: throw Exception("Input stream null")

                inputStream.use { input ->
                    outputFile.outputStream().use { out ->
                        input.copyTo(out)
                    }
                }
                // This status change and event match the ones at the end of the method, so both
                // success paths look the same to observers.
                context.download.status.value = DownloadState.Completed
                context.manager.appTracking?.sendCustom(
                    "video_downloader_success",
                    mapOf(
                        "source_host" to (context.videoInfo.sourceUrl?.extractHost() ?: ""),
                        "source_url" to (context.videoInfo.sourceUrl ?: ""),
                        "video_url" to (context.videoInfo.url)
                    )
                )
                return
            }

            is HlsMasterOption -> {
                Logger2.d("CustomVideoDownloader", "Master playlist detected")
                // Only the selected variant is downloaded; an index outside the variants list
                // throws IndexOutOfBoundsException.
                val mediaUrl = option.variants[option.selectedVariantIdx].url
                val playlist = PlaylistFetcher.fetch(mediaUrl, headers)

                // Anything other than a media playlist fetched from the variant, such as another
                // master playlist, ends the download with an exception.
                if (playlist is HlsMediaOption) {
                    playlist
                } else {
                    throw Exception("Failed to obtain media playlist from variant")
                }
            }

            is HlsMediaOption -> option
            else -> {
                throw Exception("Unsupported download option type: $option")
            }
        }

        // The folder sits next to the output and takes its base name, so /x/clip.m3u8 uses
        // /x/segments_clip. For m3u8 output the folder is kept, and the playlist refers into it by
        // that relative name.
        val segmentsFolder = File(
            outputFile.parentFile, "segments_${outputFile.nameWithoutExtension}"
        ).also { if (!it.exists()) it.mkdirs() }

        // Downloading is set only on the HLS path, after the media playlist has been resolved.
        context.download.status.value = DownloadState.Downloading


        // Save video info to database
        val repo = context.manager.videosRepository
        val video = context.videoInfo
        val path = context.file.absolutePath
        val downloadType = if (path != null) "custom_downloader" else "exoplayer"
        val sourceUrl = video.sourceUrl
        if (repo != null) {
            // The lookup tries the source page URL first, or the video URL when there is none, and
            // then the video URL as a custom key, so a record stored under either key is reused
            // rather than duplicated.
            val uri = Uri.parse(sourceUrl ?: video.url)
            var existingVideo = repo.getVideoByUrl(uri)
            if (existingVideo == null) {
                existingVideo = repo.getVideoByKey(video.url)
            }
            if (existingVideo != null) {
                Logger2.d("VideosRepository", "Video already exists: $existingVideo")
                // When a stored record points at a different file, its old files are deleted
                // before the record is repointed; a record with no stored path is left as is.
                if (path != null && existingVideo.videoPath != null && path != existingVideo.videoPath) {
                    Logger2.d("VideosRepository", "Video path changed: $path")
                    // The manager instance is created under the class lock when it is absent,
                    // because deleteVideoFiles below needs it to exist.
                    if (VideoDownloadManager.instance == null) {
                        synchronized(VideoDownloadManager::class.java) {
                            if (VideoDownloadManager.instance == null) {
                                VideoDownloadManager.instance = VideoDownloadManager(0)
                            }
                        }
                    }
                    checkNotNull(VideoDownloadManager.instance)
                    VideoDownloadManager.deleteVideoFiles(existingVideo)
                }

                // The row is written only when a field differs, so downloading the same video to
                // the same path again leaves it untouched.
                if (existingVideo.videoUrl != video.url ||
                    existingVideo.customKey != video.url ||
                    existingVideo.videoPath != path ||
                    existingVideo.downloadType != downloadType ||
                    !existingVideo.isDownload
                ) {
                    Logger2.d("VideosRepository", "Updating video url: ${video.url}")

                    repo.videosDao.update(
                        existingVideo.copy(
                            videoUrl = video.url,
                            customKey = video.url,
                            videoPath = path,
                            isDownload = true,
                            downloadType = downloadType,
                        )
                    )
                }

            } else {
                // With no existing record, a new row is built from the video info and inserted
                // through performBlocking on the DAO's database; the result is read as a Number
                // and narrowed to Int.
                val leaked = video.toVideo()
                val insertedVideo = leaked.copy(
                        customKey = video.url,
                        videoPath = path,
                        isDownload = true,
                        downloadType = downloadType,
                    )
                val videosDao = repo.videosDao
                val id = (performBlocking(
                    videosDao.database,
                    false,
                    true,
                    VideoDaoAction(videosDao, insertedVideo, 1)
                ) as Number).toLong().toInt()

                insertedVideo.copy(id = id)

            }
        }

        // The init segment is optional; when the playlist names one, it goes into the segments
        // folder under a fixed name, with a 60 second timeout.
        val mainInitSegmentFile = playlist.initUri?.let { initUri ->
            val initSegmentFile = File(segmentsFolder, "init_segment.mp4")
            HttpDownloader.downloadTo(
                url = initUri,
                headers = headers,
                file = initSegmentFile,
                timeout = Duration.ofSeconds(60)
            )
            Logger2.d(
                "CustomVideoDownloader", "Downloaded init segment: ${initSegmentFile.absolutePath}"
            )

            // Because let is inline, this return leaves the whole download: the error is reported,
            // the status stays Downloading and no segment is fetched.
            initSegmentFile.takeIf {
                it.length() == 0L
            }?.also {
                Logger2.e(
                    "CustomVideoDownloader", "Downloaded init segment is empty: ${it.absolutePath}"
                )
                context.onError("Downloaded init segment is empty")
                return
            }
            // This file is written first in the merged TS and is referenced by EXT-X-MAP in the
            // playlist.
            initSegmentFile
        }


        // acquire runs on the loop's thread before each async, so the fifth segment blocks that
        // thread until a permit comes back. Only SegmentDownloader is given this semaphore, so
        // permits can only be returned from there.
        val semaphore = Semaphore(4)

        val start = System.currentTimeMillis()

        // Shared progress counters for all segment downloads
        val downloadedBytes = Ref.LongRef()
        // The Ref holders let every SegmentDownloader update one shared count and byte total.
        val downloadedCount = Ref.IntRef()

        // Each segment file is named by its playlist index and extension, so index 3 with "ts"
        // becomes 3.ts. The Deferreds stay in playlist order.
        val tsFilesDeferred = playlist.segments.mapIndexed { index, segment ->
            semaphore.acquire()
            async {

                SegmentDownloader(
                    index,
                    playlist,
                    segment,
                    headers,
                    File(segmentsFolder, "$index.${segment.extension}"),
                    downloadedCount,
                    downloadedBytes,
                    context,
                    semaphore
                ).downloadSegment()
            }
        }

        Logger2.d(
            "CustomVideoDownloader", "Downloading ${playlist.segments.size} segments in parallel"
        )

        // awaitAll keeps the list order, so tsFiles[i] belongs to playlist.segments[i]; if any
        // segment fails, awaitAll throws and nothing is merged or written.
        val tsFiles = tsFilesDeferred.awaitAll()

        Logger2.d("CustomVideoDownloader", "Downloaded ${tsFiles.size} segments")

        Logger2.d(
            "CustomVideoDownloader", "All segments downloaded in ${System.currentTimeMillis() - start} ms"
        )
        when (outputType) {
            OutputType.SingleTS -> {
                Logger2.d(
                    "CustomVideoDownloader",
                    "Merging segments into a single TS file: ${outputFile.absolutePath}"
                )

                // An empty playlist is rejected only here, after the database write and the init
                // segment download.
                require(tsFiles.isNotEmpty()) { "Input TS file list cannot be empty." }
                Logger2.d(
                    "CustomVideoDownloader",
                    "Starting concatenation of ${tsFiles.size} segments into ${outputFile.absolutePath}"
                )

                // The output is opened fresh, so earlier content is replaced: init segment bytes
                // first, then the segments in playlist order.
                outputFile.outputStream().use { fos ->
                    mainInitSegmentFile?.inputStream()?.use { it.copyTo(fos) }
                    tsFiles.forEachIndexed { index, tsFile ->
                        if (!tsFile.exists() || !tsFile.canRead() || tsFile.length() == 0L) {
                            Logger2.w(
                                "CustomVideoDownloader",
                                "Skipping invalid or empty segment: ${tsFile.absolutePath}"
                            )
                            return@forEachIndexed
                        }

                        Logger2.d(
                            "CustomVideoDownloader",
                            "Appending segment ${index + 1}/${tsFiles.size}: ${tsFile.absolutePath}"
                        )

                        tsFile.inputStream().use { fis ->
                            fis.copyTo(fos)
                        }

                        // Delete segment after appending
                        if (tsFile.delete()) {
                            Logger2.d(
                                "CustomVideoDownloader",
                                "Deleted segment file: ${tsFile.absolutePath}"
                            )
                        } else {
                            Logger2.w(
                                "CustomVideoDownloader",
                                "Failed to delete segment file: ${tsFile.absolutePath}"
                            )
                        }
                    }
                }

                Logger2.d(
                    "CustomVideoDownloader",
                    "Concatenation complete. Output TS file is ready: ${outputFile.absolutePath}"
                )

                // Clean up the segments folder after merging
                Logger2.d(
                    "CustomVideoDownloader", "Cleaning up temporary files"
                )
                // This removes the init segment and any skipped segments as well. It happens only
                // for TS output, because a playlist needs the files to stay.
                segmentsFolder.deleteRecursively()
            }

            OutputType.MasterPlaylist -> {
                // This check lets the loop below read tsFiles[index] for every segment index.
                require(playlist.segments.size == tsFiles.size) {
                    "Segments and TS files size mismatch"
                }
                require(tsFiles.isNotEmpty()) {
                    "No TS segment files provided for generating the playlist"
                }

                // The longest segment is rounded up. For example, a segment of 5_900_000 µs gives a
                // target duration of 6 s.
                val maxSegmentDuration =
                    playlist.segments.maxOf { ceil(it.durationUs / 1_000_000.0) }.toLong()
                // This must match the folder name built above, because the entries are paths
                // relative to outputFile's directory.
                val segmentsDirName = "segments_${outputFile.nameWithoutExtension}"

                try {
                    PrintWriter(
                        BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(outputFile),
                                Charsets.UTF_8
                            ), 8 * 1024
                        )
                    ).use { writer ->
                        writer.println("#EXTM3U")
                        writer.println("#EXT-X-VERSION:3")
                        writer.println("#EXT-X-TARGETDURATION:$maxSegmentDuration")
                        // Here the two tags are alternatives: EXT-X-MAP is written when an init
                        // segment exists, otherwise EXT-X-MEDIA-SEQUENCE:0.
                        if (mainInitSegmentFile != null) {
                            writer.println("#EXT-X-MAP:URI=\"$segmentsDirName/${mainInitSegmentFile.name}\"")
                        } else {
                            writer.println("#EXT-X-MEDIA-SEQUENCE:0")
                        }

                        playlist.segments.forEachIndexed { index, segment ->
                            val tsFile = tsFiles[index]
                            // Here the value is truncated, not rounded up: 5_900_000 µs is written
                            // as 5, while the target duration for the same segment is 6.
                            val duration =
                                (segment.durationUs / 1_000_000).toLong() // Convert µs to s
                            writer.println("#EXTINF:$duration,")
                            writer.println("$segmentsDirName/${tsFile.name}")
                        }

                        // EXT-X-ENDLIST marks the list as complete, so players treat it as a
                        // finished recording.
                        writer.println("#EXT-X-ENDLIST")
                    }

                    Logger2.d(
                        "CustomVideoDownloader",
                        "Generated master M3U8 playlist at: ${outputFile.absolutePath}"
                    )
                } catch (e: Exception) {
                    Logger2.e(
                        "CustomVideoDownloader",
                        "Error generating master M3U8 playlist: ${e.message}"
                    )
                    // After logging, the exception still ends the download, so the status is not
                    // set to Completed and no success event is sent.
                    throw e // Re-throw to propagate the error
                }
            }
        }

        // This is reached only after the merged file or playlist is written; the event carries the
        // same fields as in the single-file branch.
        context.download.status.value = DownloadState.Completed
        context.manager.appTracking?.sendCustom(
            "video_downloader_success",
            mapOf(
                "source_host" to (context.videoInfo.sourceUrl?.extractHost() ?: ""),
                "source_url" to (context.videoInfo.sourceUrl ?: ""),
                "video_url" to (context.videoInfo.url)
            )
        )

    }
}
