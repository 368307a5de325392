package mp4

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.video.VideoFileUrl
import app.video.VideoSource
import com.common.videofinder.VideoInfo
import java.time.Duration

/** Reads a progressive video file's duration, size and type from its container, over HTTP. */
object Mp4MetadataReader {
    /** Throws when the file can't be read; the caller then keeps the bare URL. */
    fun read(uri: Uri, headers: Map<String, String>): VideoSource {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(uri.toString(), headers)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            return VideoFileUrl(
                VideoInfo(
                    uri.toString(),
                    duration = durationMs?.let { Duration.ofMillis(it) },
                    width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull(),
                    height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull(),
                    mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE),
                    headers = headers,
                )
            )
        } finally {
            retriever.release()
        }
    }
}
