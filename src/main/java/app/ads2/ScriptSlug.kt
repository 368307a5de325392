package app.ads2

import java.time.Duration

/**
 * The page scripts the server API prefetches and serves by name: each is fetched as "NAME.js" from
 * the static-files server unless [url] is given, and a cached copy serves for [version] (its
 * age limit, as the server's JSON files have theirs). [enabled] scripts are prefetched; a [refresh]
 * one is fetched again each time it is read.
 */
enum class ScriptSlug(
    val version: Duration,
    val url: String? = null,
    val enabled: Boolean = true,
    val refresh: Boolean = false,
) {
    Q(Duration.ofDays(1)),
    THUMBNAIL(Duration.ofDays(1)),
    YOUTUBE_HD(Duration.ofDays(1)),
    VIDEO_FINDER(Duration.ofDays(1)),
    VIDEO_RECOMMENDATIONS(Duration.ofDays(1)),
}
