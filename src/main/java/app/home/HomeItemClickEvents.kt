package app.home

import app.browser.BrowserEvent

// The analytics events of a click on a home section's item (ClickHandler sends them before it hands
// the item on), each with the host of the item's URL; written from ClickHandler, the one caller.
// Named by their classes, in the form of the other home click events (parameter version 4).

/** A favorite bookmark was clicked. */
data class BookmarkClicked(val host: String?) : BrowserEvent("bookmark_clicked", 4, mapOf("host" to host))

/** A saved video was clicked; a video without a URL has no host. */
data class VideoClicked(val host: String?) : BrowserEvent("video_clicked", 4, mapOf("host" to host))

/** A visited website of the history was clicked. */
data class HistoryClicked(val host: String?) : BrowserEvent("history_clicked", 4, mapOf("host" to host))

/** A shortcut site was clicked. */
data class TabEventsHandler(val host: String?) : BrowserEvent("site_clicked", 4, mapOf("host" to host))
