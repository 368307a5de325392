package app.browser.ui2

import app.browser.BrowserEvent

/**
 * The toolbar's found-videos button was clicked (ShowSnackbarAction kind 0), written from its
 * caller beside its RSS and ad-block siblings. It carries only the host; equality and hashCode
 * depend on host alone.
 */
class VideosFoundClickEvent(
    @JvmField val host: String
) : BrowserEvent("toolbar_videos_click", 4, mapOf(Pair("host", host))) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideosFoundClickEvent) {
            return false
        }
        if (host != other.host) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = host.hashCode()

    override fun toString(): String = "ClickVideosFound(host=$host)"
}
