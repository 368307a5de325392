/*
 * Models an os_video_ad_click browser event with the constant param source "browser", so every
 * pair of instances compares equal.
 */
package analytics

import app.browser.BrowserEvent

class ClickEvent :
    BrowserEvent(
        "os_video_ad_click",
        4,
        mapOf("source" to "browser"),
    ) {

    val source: String = "browser"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickEvent) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "Click(source=$source)"
}
