package app.exoplayer

import com.common.videofinder.VideoInfo

// Moved out of OutstreamVideoKt.kt (the player's lowest size for auto quality), so the player's
// action handler reaches it without the outstream ad player.

/**
 * Returns null when either dimension is missing. Sizes of at least 1280x720 are capped to exactly
 * that (1920x1080 gives 1280x720), while 1280x536 and 640x360 pass through.
 */
fun VideoInfo.getCappedSize(): Pair<Int, Int>? {
    if (width == null || height == null) {
        return null
    } else if (width!!.toInt() >= 1280 && height!!.toInt() >= 720) {
        return Pair(1280, 720)
    }
    return Pair(width!!.toInt(), height!!.toInt())
}
