/*
 * Toolbar RSS-click analytics event that carries the page host as its only parameter. Equality and
 * hashing depend on the host alone, so two events for the same host are equal.
 */
package app.browser.ui2

import app.browser.BrowserEvent

class RssFoundClickEvent(
    @JvmField val host: String
) : BrowserEvent("toolbar_rss_click", 4, mapOf(Pair("host", host))) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RssFoundClickEvent) {
            return false
        }
        if (host != other.host) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = host.hashCode()

    override fun toString(): String = "ClickRssFound(host=$host)"
}
