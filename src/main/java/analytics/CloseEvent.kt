/*
 * Models an os_video_ad_close browser event carrying the fixed param source "browser". The
 * unchanging source makes all instances equal.
 */
package analytics

import app.browser.BrowserEvent

class CloseEvent :
    BrowserEvent(
        "os_video_ad_close",
        4,
        mapOf("source" to "browser"),
    ) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "Close(source=$source)"
}
