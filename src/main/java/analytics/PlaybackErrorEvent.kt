/*
 * Models an os_video_ad_playback_error browser event whose only param is source "browser". Since
 * the source never changes, all instances are equal and share one hash.
 */
package analytics

import app.browser.BrowserEvent

class PlaybackErrorEvent :
    BrowserEvent(
        "os_video_ad_playback_error",
        4,
        mapOf("source" to "browser"),
    ) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackErrorEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "PlaybackError(source=$source)"
}
