/*
 * Models an os_video_ad_max_impressions_reached browser event whose single param is source
 * "browser". Because the source never varies, any two instances are equal and hash the same.
 */
package analytics

import app.browser.BrowserEvent

class MaxImpressionsReachedEvent :
    BrowserEvent(
        "os_video_ad_max_impressions_reached",
        4,
        mapOf("source" to "browser"),
    ) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxImpressionsReachedEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "MaxImpressionsReached(source=$source)"
}
