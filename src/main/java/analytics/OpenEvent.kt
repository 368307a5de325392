/*
 * Models an os_video_ad_open browser event with the fixed param source "browser". The constant
 * source means every two instances compare equal.
 */
package analytics

import app.browser.BrowserEvent

class OpenEvent :
    BrowserEvent(
        "os_video_ad_open",
        4,
        mapOf("source" to "browser"),
    ) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "Open(source=$source)"
}
