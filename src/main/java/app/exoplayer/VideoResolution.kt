package app.exoplayer

import kotlin.math.abs

/**
 * The video sizes the player names a track by: [pixels] is width times height; a track's size maps
 * to the nearest one ([closestTo], moved here from the merged companion of app.core.ConfigProvider,
 * which hands it on).
 */
enum class VideoResolution(val width: Int, val height: Int) {
    P144(256, 144),
    P240(426, 240),
    P360(640, 360),
    P480(854, 480),
    P720(1280, 720),
    P1080(1920, 1080),
    P1440(2560, 1440),
    P2160(3840, 2160);

    val pixels: Int get() = width * height

    /** "720p"; the long form adds the size: "720p (1280x720)". */
    fun label(short: Boolean): String = if (short) "${height}p" else "${height}p (${width}x$height)"

    companion object {
        @JvmStatic
        fun closestTo(width: Int, height: Int): VideoResolution {
            // Example: 1920 × 1080 gives 2,073,600. The product is an Int and wraps when the area
            // exceeds Int.MAX_VALUE.
            val resolution = width * height
            // On a tie, minByOrNull keeps the first entry. P1080 is used only when there are no
            // entries.
            return VideoResolution.entries.toTypedArray().minByOrNull { abs(it.pixels - resolution) }
                ?: VideoResolution.P1080
        }
    }
}
