package app.video

import android.net.Uri
import app.db.entity.Video
import com.common.videofinder.VideoInfo
import java.io.File
import java.time.Duration

object VideoInfos {
    /**
     * Create a VideoInfo object from a database [app.db.entity.Video].
     *
     * @param video the database Video
     * @return a VideoInfo object describing the video.
     */
    @JvmStatic
    fun createVideoInfo(video: Video): VideoInfo {
        val url =
            when (video.isDownload) {
                // A downloaded video plays from its local file as a file URI. Without a stored
                // path it falls back to videoUrl.
                true -> video.videoPath?.let { Uri.fromFile(File(it)).toString() } ?: video.videoUrl

                // A video that was not downloaded uses its sourceUrl as the playback url.
                false -> video.sourceUrl
            }

        // A null url becomes the empty string. A null parseMeta result leaves isLive null
        // but makes isWebviewVideo false.
        return VideoInfo(
            url = url ?: "",
            sourceUrl = video.sourceUrl,
            title = video.title,
            duration = Duration.ofMillis(video.durationMs),
            isLive = video.parseMeta()?.isLive,
            isWebviewVideo = video.parseMeta()?.isWebviewVideo ?: false,
        )
    }

    /**
     * Create a VideoInfo object to describe a file.
     *
     * @param title the file title.
     * @param sourceUrl the URL where this file was downloaded from
     * @param file the file on the local storage
     * @return the created VideoInfo.
     */
    @JvmStatic
    fun createFileInfo(
        title: String?,
        sourceUrl: String?,
        file: File,
    ): VideoInfo {
        val fileUriStr =
            Uri
                .fromFile(file)
                .toString()

        return VideoInfo(
            url = fileUriStr,
            sourceUrl = sourceUrl,
            title = title,
        )
    }
}
