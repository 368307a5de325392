package app.exoplayer

import app.browser.BrowserEvent

/**
 * A null sourceHost is sent in params as orEmpty(), never null.
 */
data class OpenVideoEvent(
    val sourceHost: String?,
) : BrowserEvent(
    name = "vp_open",
    id = 4,
    params = mapOf("sourceHost" to sourceHost.orEmpty())
) {
    override fun toString(): String =
        "Open(sourceHost=$sourceHost)"
}
