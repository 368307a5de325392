/*
 * Describes a screen_view analytics event with the screen name, the duration in seconds and
 * is_dialog fixed to false as params. startedAt is handed to AnalyticsEvent separately. Equality
 * covers name, duration and start time.
 */
package analytics

import app.events.AnalyticsEvent

class ScreenViewEvent(
    val screenName: String,
    val durationSeconds: Int,
    val startedAt: Long,
) : AnalyticsEvent(
    "screen_view",
    mapOf(
        "screen_name" to screenName,
        "duration_seconds" to durationSeconds,
        "is_dialog" to false,
    ),
    startedAt,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewEvent) return false
        return screenName == other.screenName &&
            durationSeconds == other.durationSeconds &&
            startedAt == other.startedAt
    }

    /**
     * The constant false term shifts every hash the same way, so the hash still depends only on
     * name, duration and start, matching equals.
     */
    override fun hashCode(): Int =
        ((screenName.hashCode() * 31 + durationSeconds) * 31 + false.hashCode()) * 31 + startedAt.hashCode()

    override fun toString(): String =
        "ScreenViewEvent(screenName=$screenName, durationSeconds=$durationSeconds, isDialog=false, startedAt=$startedAt)"
}
