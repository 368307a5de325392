package app.browser.ui2

import app.browser.BrowserEvent

/**
 * The toolbar's videos button click (ShowSnackbarAction kind 0), with the host, like its sibling
 * toolbar events (rss, adblock). Written from that caller; its key follows theirs.
 */
class VideosClickEvent(@JvmField val host: String) : BrowserEvent("toolbar_videos_click", 4, mapOf(Pair("host", host))) {
    override fun equals(other: Any?): Boolean = this === other || (other is VideosClickEvent && host == other.host)

    override fun hashCode(): Int = host.hashCode()

    override fun toString(): String = "ClickVideos(host=$host)"
}
