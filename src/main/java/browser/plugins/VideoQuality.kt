package browser.plugins

/**
 * The quality levels of the YouTube player, from the highest down; [value] is the player's name
 * for the level (what the page script reports and setVideoQuality takes). Callers rank qualities
 * by this order: ordinals 0 to 4 count as high definition, 5 to 8 as low.
 */
enum class VideoQuality(val value: String) {
    HIGHRES("highres"),
    HD2160("hd2160"),
    HD1440("hd1440"),
    HD1080("hd1080"),
    HD720("hd720"),
    LARGE("large"),
    MEDIUM("medium"),
    SMALL("small"),
    TINY("tiny"),
    UNKNOWN("unknown");

    /** The level as a user reads it: its line count ("720p"). */
    fun label(): String =
        when (this) {
            HIGHRES -> "4320p"
            HD2160 -> "2160p"
            HD1440 -> "1440p"
            HD1080 -> "1080p"
            HD720 -> "720p"
            LARGE -> "480p"
            MEDIUM -> "360p"
            SMALL -> "240p"
            TINY -> "144p"
            UNKNOWN -> "?"
        }

    companion object {
        /** The level the player names [value]; a name it does not know is UNKNOWN. */
        @JvmStatic
        fun fromString(value: String): VideoQuality = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
