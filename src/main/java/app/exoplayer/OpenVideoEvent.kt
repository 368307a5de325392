/*
 * Analytics event named vp_open that carries the source host, with null turned into an empty
 * value.
 */
package app.exoplayer

import app.browser.BrowserEvent

data class OpenVideoEvent(
    val sourceHost: String?,
) : BrowserEvent(
    "vp_open",
    4,
    mapOf("sourceHost" to sourceHost.orEmpty())
) {
    override fun toString(): String =
        "Open(sourceHost=$sourceHost)"
}
