/*
 * Analytics event reporting a close click on a video ad, tagged with a source that defaults to
 * browser.
 */
package analytics

import app.browser.BrowserEvent
import analytics.params.EventParams

data class CloseClickEvent(
    val source: String = "browser",
) : BrowserEvent("os_video_ad_close_click", 4, EventParams.of("source", source)) {

    override fun toString(): String = "CloseClick(source=$source)"
}
