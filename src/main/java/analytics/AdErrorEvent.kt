/*
 * Models an os_video_ad_error browser event whose only param is source "browser". Since source is
 * constant, any two instances are equal and share one hash.
 */
package analytics

import app.browser.BrowserEvent

class AdErrorEvent :
    BrowserEvent(
        "os_video_ad_error",
        4,
        mapOf("source" to "browser")
    ) {

    val source: String = "browser"

    /**
     * Equality reduces to a type check, because both sides always hold "browser".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdErrorEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "AdError(source=$source)"
}
