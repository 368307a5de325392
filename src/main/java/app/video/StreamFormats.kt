package app.video

import android.net.Uri
import app.download4.StreamFormat
import okhttp3.MediaType

/**
 * Tells an HLS stream from a progressive video by the response's content type and the URL's path.
 * (Moved out of the R8-merged app.video.PlatformHooks.)
 */
object StreamFormats {
    @JvmStatic
    fun detectStreamFormat(response: Pair<MediaType, Uri>): StreamFormat {
      val mediaType = response.first
      val lowerCasePt = mediaType.type.lowercase()
      val ptL = mediaType.subtype.lowercase()
      val path = response.second.path
      // A null path counts as not ending in .m3u or .m3u8.
      val endsWith = (path ?: "").let { it.endsWith(".m3u") || it.endsWith(".m3u8") }
      // Order matters here. text/plain is HLS only with a .m3u or .m3u8 path, and video/mp2t must be
      // checked before the catch-all video rule that returns Progressive.
      if (lowerCasePt == "text" && ptL == "plain" && endsWith) {
        return StreamFormat.Hls
      }
      if (lowerCasePt == "video" && ptL == "mp2t") {
        return StreamFormat.Hls
      }
      return if (lowerCasePt == "application" && (ptL == "x-mpegurl" || ptL == "vnd.apple.mpegurl")) {
        StreamFormat.Hls
      } else if (lowerCasePt == "application" && endsWith) {
        StreamFormat.Hls
      } else if (lowerCasePt == "video") {
        StreamFormat.Progressive
      } else {
        StreamFormat.Unknown
      }
    }
}
