/*
 * Models an os_video_ad_paused browser event with the fixed param source "browser". The constant
 * source makes every two instances equal.
 */
package analytics

import app.browser.BrowserEvent

class AdPausedEvent : BrowserEvent(
    "os_video_ad_paused",
    4,
    mapOf("source" to "browser")
) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPausedEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "AdPaused(source=$source)"
}
