/*
 * Toolbar refresh-click analytics event that carries the page host as its only parameter. Equality
 * and hashing depend on the host alone, so two events for the same host are equal.
 */
package app.browser.ui2

import app.browser.BrowserEvent

class RefreshClickEvent(
    @JvmField val host: String
) : BrowserEvent("toolbar_refresh_click", 4, mapOf(Pair("host", host))) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RefreshClickEvent) {
            return false
        }
        if (host != other.host) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = host.hashCode()

    override fun toString(): String = "ClickRefresh(host=$host)"
}
