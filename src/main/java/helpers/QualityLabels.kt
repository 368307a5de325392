package helpers

import com.common.videofinder.VideoInfo

/** Label for the video's resolution, falling back to a label derived from its URL. */
fun getQualityLabel(video: VideoInfo): String {
    val width = video.width
    val height = video.height
    // Width is only checked for presence. The bucket depends on height alone, so a height of 1000
    // gives "1080p (Full HD)".
    if (width != null && height != null) {
        return when {
            // Heights above 4320 fall through to the label derived from the URL.
            height!! <= 144 -> "144p"
            height!! <= 240 -> "240p"
            height!! <= 360 -> "360p"
            height!! <= 480 -> "480p"
            height!! <= 720 -> "720p (HD)"
            height!! <= 1080 -> "1080p (Full HD)"
            height!! <= 1440 -> "1440p (2K)"
            height!! <= 2160 -> "2160p (4K)"
            height!! <= 4320 -> "4320p (8K)"
            else -> getResolutionLabel(video.url)
        }
    }
    return getResolutionLabel(video.url)
}

fun getResolutionLabel(url: String): String {
    // "1080" takes priority over any other number in the URL, e.g. ".../720/1080.m3u8" gives
    // "1080p (Full HD)".
    if (url.contains("1080")) {
        return "1080p (Full HD)"
    }
    // Otherwise the first listed height found as a substring wins, smallest first. No match gives
    // an empty string.
    return listOf(144, 240, 360, 480, 720, 1080, 1440, 2160).firstNotNullOfOrNull {
        if (url.contains(it.toString())) {
            "${it}p"
        } else {
            null
        }
    } ?: ""
}
