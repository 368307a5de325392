package app.exoplayer

import app.browser.BrowserEvent

/**
 * Unlike the open event, a null sourceHost goes into params unchanged.
 */
data class RecommendationClickEvent(
    val sourceHost: String?,
) : BrowserEvent(
    name = "vp_recommendation_click",
    id = 4,
    params = mapOf("sourceHost" to sourceHost)
) {
    override fun toString(): String =
        "RecommendationClick(sourceHost=$sourceHost)"
}
