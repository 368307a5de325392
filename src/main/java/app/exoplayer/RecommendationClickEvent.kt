/*
 * Analytics event named vp_recommendation_click that passes the source host through as given,
 * including null.
 */
package app.exoplayer

import app.browser.BrowserEvent

data class RecommendationClickEvent(
    val sourceHost: String?,
) : BrowserEvent(
    "vp_recommendation_click",
    4,
    mapOf("sourceHost" to sourceHost)
) {
    override fun toString(): String =
        "RecommendationClick(sourceHost=$sourceHost)"
}
